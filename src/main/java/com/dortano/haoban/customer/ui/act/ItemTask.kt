/*
 * Builds one card row of a task list with Anko and fills it from a TaskModel. createView inflates
 * the card and keeps references to its four text views, and bind later writes one item's fields
 * into them. createView must run before bind, because bind only reaches the views through those
 * references. The state badge and the text column share one frame, so the badge sits in the
 * top-end corner while the date, title and remark stack below one another.
 */
package com.dortano.haoban.customer.ui.act

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.TaskModel

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ItemTask: AnkoLayout<TaskModel> {

    /**
     * These stay null until createView assigns them, and bind uses safe calls, so binding first
     * sets nothing rather than failing.
     */
    private var stateText: TextView? = null
    private var dateText: TextView? = null
    private var titleText: TextView? = null
    private var remarkText: TextView? = null

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        return cardView {
            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                topMargin = dimen(R.dimen.size_8)
                bottomMargin = dimen(R.dimen.size_8)
            }
            radius = dimen(R.dimen.size_5).toFloat()

            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                // The ripple sits on the inner frame rather than the card, so touch feedback
                // covers the whole row inside the card's rounded corners.
                backgroundDrawable = ui.ctx.selectableItemBackground()

                // The badge has a fixed 70 by 28 size and is pinned top-end. The text column is
                // added to the frame after it, so the column draws above the badge where they
                // overlap.
                stateText = textView {
                    textColorResource = R.color.c9_color
                    textSizeDimen = R.dimen.text_t1_12pt
                    gravity = Gravity.CENTER
                }.lparams(dimen(R.dimen.size_70), dimen(R.dimen.size_28)) {
                    gravity = Gravity.TOP or Gravity.END
                }

                verticalLayout {
                    horizontalPadding = dimen(R.dimen.size_13)
                    verticalPadding = dimen(R.dimen.size_16)

                    dateText = textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                    }

                    titleText = textView {
                        textSizeDimen = R.dimen.text_t5_16pt

                        // Long titles are cut to one line with a trailing ellipsis, so the row
                        // height does not grow with the title.
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dimen(R.dimen.size_8)
                    }

                    remarkText = textView {
                        textSizeDimen = R.dimen.text_t3_14pt
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dimen(R.dimen.size_8)
                    }
                }.lparams(wrapContent, wrapContent) {
                    // The small top margin moves the text column down slightly from the top of the
                    // card.
                    topMargin = dimen(R.dimen.size_4)
                }
            }
        }
    }

    override fun bind(data: TaskModel) {
        // The badge background is rebuilt from stateColor on every bind, so a reused row takes the
        // new item's color instead of keeping the old one.
        stateText?.run {
            makeBackground(data.stateColor, radii=floatArrayOf(0f, 0f, 0f, HBApp.dimen(R.dimen.size_1).toFloat()))
        }
        stateText?.text = data.stateDesc
        // A null operationTime sets the text to null, which clears a date left over from an
        // earlier item.
        dateText?.text = data.operationTime?.toDate("yyyy-MM-dd HH:mm:ss")
        // orEmpty keeps a missing title from printing "null" after the fixed label.
        titleText?.text = "话务任务: ${data.taskTitle.orEmpty()}"
        remarkText?.text = "备注: ${data.description.orEmpty()}"
    }

}
