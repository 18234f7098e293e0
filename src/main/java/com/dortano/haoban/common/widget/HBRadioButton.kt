/*
 * Radio button that applies the shared radio selector and a 14dp text size, widens the gap before
 * its text, and offers an Anko builder for DSL layouts.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewManager
import android.widget.RadioButton
import com.dortano.haoban.common.R
import org.jetbrains.anko.custom.ankoView
import kotlin.math.roundToInt

/**
 * 单选按钮
 */
class HBRadioButton : RadioButton {
    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setButtonDrawable(R.drawable.selector_common_radio)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    }

    /**
     * Adding to the left compound padding moves the text further right of the drawable; at density
     * 3 the extra space is 30px.
     */
    override fun getCompoundPaddingLeft(): Int {
        // 按钮与文字之间额外留出10dp
        val padding = (resources.displayMetrics.density * 10).roundToInt()
        return super.getCompoundPaddingLeft() + padding
    }

    companion object {
        /**
         * Adds the button to the receiving ViewManager. An id of -1 means no id was given, so a
         * new one is generated before init runs.
         */
        inline fun ViewManager.hbRadioButton(text: String? = null, id: Int = -1, init: HBRadioButton.() -> Unit = {}): HBRadioButton {
            return ankoView({ HBRadioButton(it) }, theme = 0) {
                this.text = text
                if (id != -1) {
                    this.id = id
                } else {
                    this.id = View.generateViewId()
                }
                init()
            }
        }
    }
}
