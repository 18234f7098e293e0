/*
 * Builds one preset-phrase chip inside the activity's flexbox: a framed, bordered, centred text
 * view that appends its phrase to the note input when tapped. Each chip is created through
 * AnkoContext.createDelegate on the flexbox, so the built frame is added straight into the
 * flexbox. Tapping a chip changes the input, which in turn drives the activity's counter and
 * save-button check.
 */
package com.dortano.haoban.call.task.ui.act

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.google.android.flexbox.FlexboxLayout

import kotlinx.android.synthetic.main.act_complete_task_anyway.*

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView

class TagItemView(
        private val tag: String,
        private val act: ForceFinishTaskAct
) : AnkoComponent<FlexboxLayout> {

    override fun createView(ui: AnkoContext<FlexboxLayout>): View {
        return ui.frameLayout {
            // The top and left margins space the chips as the flexbox wraps them onto new lines.
            layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dimen(R.dimen.v_margin)
                leftMargin = dimen(R.dimen.h_margin)
            }

            textView {
                setOnClickListener {
                    // The phrase is wrapped in 【】; each of the activity's phrases plus brackets is
                    // at least eight characters, so one tap alone passes the five-character
                    // minimum.
                    act.input.append("【${this@TagItemView.tag}】")
                }
                horizontalPadding = dip(8)
                text = this@TagItemView.tag
                gravity = Gravity.CENTER
                textSize = 14f
                backgroundDrawable = createGradientDrawable(
                        null, 0, null,
                        dimen(R.dimen.size_2).toFloat(),
                        Stroke(1f, Color.parseColor("#D6DADE")),
                        null, null, density
                )
            }.lparams(width = matchParent, height = dimen(R.dimen.size_35))
        }
    }
}
