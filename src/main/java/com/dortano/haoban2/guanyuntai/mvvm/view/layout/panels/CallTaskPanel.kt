/*
 * Builds the call-task panel as an Anko extension on a linear layout: a bold title bar, a table
 * header with rank, guide, completed-count and completion-rate columns, a RecyclerView fed by the
 * activity's telTaskAdapter, and an expand toggle. The visibility of the whole panel and of the
 * toggle comes from observing the LiveData behind viewModel.telTaskList, which is reached by
 * reflection on the property delegate. The table container is handed to createPageHandler with a
 * loadTelTask callback, and the result observes telTaskPage. Every observer uses the activity as
 * its lifecycle owner.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.expandableLayout
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.headerStyle
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

fun _LinearLayout.callTaskPanel(ui: AnkoContext<GuanyuntaiActivity>) {
    // The view model is read once from the activity, and every binding below uses this same
    // instance.
    val viewModel = ui.owner.viewModel
    val layout = verticalLayout {
        // The whole panel is only shown while there are tasks
        val taskListProperty = viewModel::telTaskList
        // isAccessible must be set before getDelegate will return the delegate object. The cast
        // below assumes telTaskList is delegated to a KotlinLiveData, whose data field is then
        // observed.
        taskListProperty.isAccessible = true
        (taskListProperty.getDelegate() as KotlinLiveData<List<*>?>).data.observe(ui.owner, Observer<List<*>?> { list ->
            visibility = if (list != null && list.isNotEmpty()) View.VISIBLE else View.GONE
        })
        backgroundColorResource = R.color.c9_color
        frameLayout {
            backgroundColorResource = R.color.c9_color
            horizontalPadding = dimen(R.dimen.size_15)
            textView {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                text = "话务任务"
            }.run {
                // Filling the whole bar lets the START|CENTER_VERTICAL gravity center the title
                // vertically within the bar height that is set at the end of this frame.
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            }

            linearLayout {
                setOnClickListener {
                }
                gravity = Gravity.CENTER
                val value = ""
                textView {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                    text = value
                }
                if (value.isNotEmpty()) {
                    imageView {
                        setImageResource(R.drawable.ic_arrow_right)
                    }.run {
                        layoutParams = LinearLayout.LayoutParams(
                            dimen(R.dimen.size_14),
                            dimen(R.dimen.size_14)
                        )
                    }
                }
            }.run {
                layoutParams = FrameLayout.LayoutParams(wrapContent, matchParent).apply {
                    gravity = Gravity.END
                }
            }

            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.run {
                // A size_1 strip pinned to the bottom of the title bar divides the title from the
                // table header.
                layoutParams =
                    FrameLayout.LayoutParams(matchParent, dimen(R.dimen.size_1)).apply {
                        gravity = Gravity.BOTTOM
                    }
            }
        }.run {
            // Fixes the title bar height, which the matchParent children of this frame size
            // against.
            layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.size_50))
        }
        verticalLayout {
            linearLayout {
                headerStyle()
                textView {
                    titleTextStyle(Gravity.START)
                    text = "排名"
                }.run {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            dimen(R.dimen.size_30),
                            dimen(R.dimen.size_45)
                        )
                }

                textView {
                    titleTextStyle(Gravity.START)
                    text = "导购"
                }.run {
                    // The guide column has weight 6 against 3 and 3 for the two count columns. It
                    // therefore takes half the width left after the fixed rank column and its own
                    // size_15 margin: with 400px left, it gets 200 and each count column gets 100.
                    layoutParams =
                        LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 6f).apply {
                            marginStart = dimen(R.dimen.size_15)
                        }
                }

                textView {
                    titleTextStyle()

                    text = "任务完成数"
                }.run {
                    layoutParams =
                        LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 3f)
                }

                textView {
                    titleTextStyle()

                    text = "任务完成率"
                }.run {
                    layoutParams =
                        LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 3f)
                }
            }
            recyclerView {
                // Rows come from the adapter owned by the activity, and this panel only attaches
                // it.
                adapter = ui.owner.telTaskAdapter
                layoutManager = LinearLayoutManager(ui.owner)
            }.run {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }
            expandableLayout(ui, viewModel::telTaskExpand) {
                // Each tap flips the telTaskExpand flag on the view model. expandableLayout also
                // receives a reference to that property.
                viewModel.apply { telTaskExpand = !telTaskExpand }
            }.apply {
                // Starts hidden until the observer below delivers a list. With 3 tasks it stays
                // GONE, and with 4 it becomes VISIBLE.
                visibility = View.GONE
                // Expanding is only offered when there are more than three tasks
                val expandListProperty = viewModel::telTaskList
                // Uses the same reflective access as the panel visibility, observing the same
                // LiveData a second time with a size threshold instead of an emptiness check.
                expandListProperty.isAccessible = true
                (expandListProperty.getDelegate() as KotlinLiveData<List<*>?>).data.observe(ui.owner, Observer<List<*>?> { list ->
                    visibility = if (list != null && list.size > 3) View.VISIBLE else View.GONE
                })
            }
        }.also {
            // The table container, not the title bar, is the view passed to createPageHandler.
            ui.owner.createPageHandler(it) {
                ui.owner.viewModel.loadTelTask()
            }.observe(ui.owner.viewModel.telTaskPage)
        }
    }
    // The outer panel spans the parent's width, wraps its height and sits below the previous view
    // with a size_10 top margin.
    layout.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
        topMargin = dimen(R.dimen.size_10)
    }
}
