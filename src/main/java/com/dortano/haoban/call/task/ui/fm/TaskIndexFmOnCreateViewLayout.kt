/*
 * Builds the fragment's view as one vertical Anko layout: a top divider, a 46dp white filter bar,
 * then the fragment's own content. The bar holds two clickable cells split by a thin separator,
 * each with a label and a down-arrow icon. Both cells subscribe to fragment.args, so they react to
 * argument changes. Each cell hands its taps to a listener object that holds the fragment.
 */
package com.dortano.haoban.call.task.ui.fm

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.widthPercent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

/**
 * Anko layout of [TaskIndexFm]: filter tabs on top, then the selectable or display UI.
 */
internal class TaskIndexFmOnCreateViewLayout(private val fragment: TaskIndexFm) :
    (AnkoContext<Fragment>) -> Unit {
    override fun invoke(ctx: AnkoContext<Fragment>) {
        ctx.apply {

            verticalLayout {
                // Top divider, its height taken from the common line_size dimension.
                view {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color

                }.lparams(width = matchParent, height = dimen(com.dortano.haoban.common.R.dimen.line_size))
                linearLayout {
                    centerVertical()
                    backgroundColor = Color.WHITE
                    // The left cell is sized to half the bar width, and the status cell after the
                    // separator gets matchParent width.
                    linearLayout {
                        center()
                        textView("全部") {
                            setTextSizeDip(14f)
                            setTextColor(createColorStateList(
                                normal = color(R.color.default_text_color),
                                pressed = color(R.color.deep_green)
                            ))

                            // Tying the observation to viewLifecycleOwner scopes it to this view's
                            // lifetime rather than the fragment's.
                            fragment.args.observe(fragment.viewLifecycleOwner, DateRangeTextObserver(this))
                        }

                        imageView(R.drawable.ic_vec_sort_arr_down)
                            .lparams(width = wrapContent, height = wrapContent) {
                                // The 4dp gap is converted to pixels as density times 4, rounded,
                                // so at density 2.75 it is 11px.
                                leftMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                            }

                        // The listener sits on the whole cell, so a tap on the text or on the
                        // arrow triggers it.
                        setOnClickListener(SelectDateClickListener(fragment))
                    }.lparams(width = widthPercent(0.5f), height = matchParent)

                    // The separator is 0.6dp by 16dp; at density 2.0 the width rounds from 1.2 to
                    // 1px and the height is 32px.
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(
                        width = (HBApp.resources.displayMetrics.density * 0.6f).roundToInt(),
                        height = (HBApp.resources.displayMetrics.density * 16).roundToInt()
                    )
                    linearLayout {
                        center()
                        textView("任务状态") {
                            setTextSizeDip(14f)
                            setTextColor(createColorStateList(
                                normal = color(R.color.default_text_color),
                                pressed = color(R.color.deep_green)
                            ))
                        }
                        imageView(R.drawable.ic_vec_sort_arr_down)
                            .lparams(width = wrapContent, height = wrapContent) {
                                leftMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                            }

                        // Here this is the whole status cell layout, not its text view, so the
                        // observer receives the container.
                        fragment.args.observe(fragment.viewLifecycleOwner, ConditionSelectedObserver(this))

                        setOnClickListener(SlidePopClickListener(fragment))
                    }.lparams(width = matchParent, height = matchParent)
                }.lparams(width = matchParent, height = (HBApp.resources.displayMetrics.density * 46).roundToInt())
                // Content added here stacks below the bar in the same vertical layout, and
                // selectable is read once, when the view is built.
                if (fragment.selectable) fragment.createSelectableUI(this)
                else fragment.createDisplayUI(this)
            }

        }
    }
}
