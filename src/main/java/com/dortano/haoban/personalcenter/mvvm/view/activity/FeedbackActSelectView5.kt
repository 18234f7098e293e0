/*
 * Builds a rounded, light-grey select box from two parts: a single-line text on the left and a
 * small arrow icon pinned to the right. The text view shows the hint until it gets content. It
 * subscribes to the date LiveData with the hosting activity as lifecycle owner, and it hands the
 * observer both the text view and this component. The convert function is kept here so it can be
 * reached from the component. No click handling is set here.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.personalcenter.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startOf
import org.jetbrains.anko.textView

/**
 * 带下拉箭头的选择框
 */
class FeedbackActSelectView5(
    val act: FeedbackAct,
    val hint: CharSequence,
    val date: MutableLiveData<Any>,
    val convert: (Any) -> String
) : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        relativeLayout {
            // The icon's id is generated before the icon exists so the text view can be told to
            // end at the icon's start. The same id is assigned to the icon below.
            val iconId = View.generateViewId()
            makeBackground(color = Color.parseColor("#F0F2F5"), radius = 4f)

            textView {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                hint = this@FeedbackActSelectView5.hint

                // Using act as lifecycle owner means updates arrive only while that activity is
                // active and stop when it is destroyed.
                date.observe(act, FeedbackActSelectView5Observer(this, this@FeedbackActSelectView5))
            }.lparams {
                alignParentStart()
                centerVertically()
                // Stops long text from running under the arrow. With one line and END ellipsize,
                // any overflow ends in an ellipsis.
                startOf(iconId)
            }

            imageView {
                id = iconId
                imageResource = R.drawable.ic_selector_arrow_up_dowm
            }.lparams(context.dip(12), context.dip(12)) {
                alignParentEnd()
                centerVertically()
            }
        }
    }
}
