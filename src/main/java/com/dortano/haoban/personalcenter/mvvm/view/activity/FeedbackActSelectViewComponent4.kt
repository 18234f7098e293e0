/*
 * Builds a rounded grey selector row in which a single-line label sits left of a 12dp arrow and
 * both are centered vertically. The label starts out showing `hint`. A
 * FeedbackActSelectViewComponent4Observer registered on `date` replaces it with `convert` of each
 * non-null value and clears it on null. Since `act` owns the observation, the observer is dropped
 * automatically when the activity is destroyed. However, calling createView twice adds two
 * observers.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.personalcenter.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class FeedbackActSelectViewComponent4(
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
                    // A converted string longer than the space before the arrow ends in an
                    // ellipsis rather than wrapping.
                    ellipsize = TextUtils.TruncateAt.END

                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                    // The component's `hint` must be qualified here, because inside the textView
                    // block the bare name refers to the TextView's hint.
                    this@textView.hint = this@FeedbackActSelectViewComponent4.hint

                    this@FeedbackActSelectViewComponent4.date.observe(act, FeedbackActSelectViewComponent4Observer(this@textView, this@FeedbackActSelectViewComponent4))
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.START_OF, arrowId)
                }

                imageView(R.drawable.ic_selector_arrow_up_dowm) {
                    // RelativeLayout resolves START_OF against this id when it lays out its
                    // children, so the label's rule, added earlier, still finds the arrow.
                    id = arrowId
                }.lparams(dip(12), dip(12)) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
        }
    }

}
