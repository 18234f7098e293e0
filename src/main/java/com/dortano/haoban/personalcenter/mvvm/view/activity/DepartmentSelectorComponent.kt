/*
 * Builds a FeedbackAct picker row for a Department: a single-line text view at the start and a
 * 12dp arrow at the end. DepartmentSelectorObserver writes each department's name into the text,
 * or clears it on null so the hint appears.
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
import com.dortano.haoban.personalcenter.mvvm.model.Department

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class DepartmentSelectorComponent constructor(
    private val act: FeedbackAct,
    private val hint: CharSequence,
    private val date: MutableLiveData<Department>
): AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        relativeLayout {
            // Generated first because the text view's START_OF rule names the arrow before the
            // arrow view is added.
            val arrowId = View.generateViewId()

            makeBackground(
                radius = 4F,
                color = Color.parseColor("#F0F2F5")
            )

            textView {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // The unit is dip rather than sp, so this size does not follow the user's font
                // scale setting.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

                // The label qualifier picks the constructor hint over the TextView's own hint
                // property.
                hint = this@DepartmentSelectorComponent.hint

                // With act as the owner, delivery follows the activity's lifecycle.
                date.observe(act, DepartmentSelectorObserver(this, this@DepartmentSelectorComponent))

                this.lparams(wrapContent, wrapContent) {
                    alignParentStart()
                    centerVertically()
                    // Keeps the text left of the arrow, and any overflow past one line is cut with
                    // a trailing ellipsis.
                    addRule(RelativeLayout.START_OF, arrowId)
                }
            }

            imageView {
                id = arrowId

                setImageResource(R.drawable.ic_selector_arrow_up_dowm)
                this.lparams(dip(12), dip(12)) {
                    alignParentEnd()
                    centerVertically()
                }
            }
        }

    }
}
