/*
 * Builds a rounded grey selector row: a single-line label at the start and a 12dp arrow icon at
 * the end, both centered vertically. The label shows `hint` until `date` holds a value, then shows
 * `convert` of that value. A null value empties the label so the hint shows again. Updates are
 * bound to `act`'s lifecycle, so they arrive only while the activity is started and stop once it
 * is destroyed.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.personalcenter.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class FeedbackActSelectViewComponent1(
        val act: FeedbackAct,
        val hint: CharSequence,
        val date: MutableLiveData<Any?>,
        val convert: (Any) -> String
) : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            relativeLayout {
                // The arrow's id, so the text can end before it
                val arrowId = View.generateViewId()

                makeBackground(Color.parseColor("#F0F2F5"), radius = 4f)

                textView {
                    maxLines = 1
                    // One line with an end ellipsis, so a long converted string is cut short
                    // instead of making the row taller.
                    ellipsize = TextUtils.TruncateAt.END

                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                    // The labels are needed because a bare `hint` inside this block would mean the
                    // TextView's own property.
                    this@textView.hint = this@FeedbackActSelectViewComponent1.hint

                    this@FeedbackActSelectViewComponent1.date.observe(act, Observer {
                        // Null clears the text, and an empty TextView displays its hint.
                        if (it == null) {
                            this@textView.text = ""
                            return@Observer
                        }

                        val str: CharSequence = convert(it)

                        // Skips setText when the shown text already equals the new string, so a
                        // repeated value leaves the view alone.
                        if (str != this@textView.text) {
                            this@textView.text = str
                        }
                    })
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    // Combined with ALIGN_PARENT_START, this keeps the label between the parent's
                    // start and the arrow, so the ellipsis begins before text can run under the
                    // icon.
                    addRule(RelativeLayout.START_OF, arrowId)
                }

                imageView(R.drawable.ic_selector_arrow_up_dowm) {
                    id = arrowId
                }.lparams(dip(12), dip(12)) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
        }
    }

}
