/*
 * A text view that acts as a checkbox. Clicks toggle the checked state. Each change redraws a
 * font-icon background in a checked or unchecked colour and calls the optional listener.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.util.ViewUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HBCheckBox : AppCompatTextView, Checkable {
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Initialized before any constructor body runs, so init first draws the unchecked icon.
     */
    private var checked: Boolean = false

    private fun init(){
        changeView()
        setOnClickListener {
            toggle()
            // Each click is reported through SensorsDataAutoTrackHelper after the state flips.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * The listener fires on every call, even when the state does not change.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        changeView()
        onCheckedChangeListener?.invoke(this, checked)
    }

    private fun changeView() {
        val iconId = if (checked) R.string.font_checkbox_selected else R.string.font_checkbox
        val icon = context.getString(iconId)
        val colorId = if (checked) R.color.main_color_448cfa else R.color.personal_information_89949c
        val color = context.resources.getColor(colorId)
        background = ViewUtils.createFontDrawable(icon, color)
    }

    private var onCheckedChangeListener: ((HBCheckBox, Boolean) -> Unit)? = null

    fun setOnCheckedChangeListener(listener: ((HBCheckBox, Boolean) -> Unit)) {
        onCheckedChangeListener = listener
    }

    /**
     * This chain reaches the three-argument constructor, and each constructor body calls init, so
     * init runs up to three times. Each run redraws the background and replaces the click
     * listener, leaving a single listener.
     */
    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.hbCheckBox) {
        init()
    }
}
