/*
 * Builds the daily screen for DailyActivity with the Anko DSL, stacking a white toolbar, a header
 * row, dividers and a pull-to-refresh list inside one vertical layout. The header row splits its
 * width equally between a date-range selector and a task-status selector. The date label is kept
 * current by observing the view model's start and end dates, and pulling to refresh asks the view
 * model to reload until its page status emits. The lateinit fields are filled while createView
 * runs, so the activity may only read them after that call.
 */
package com.dortano.haoban.daily.mvvm.view.layout

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.widget.DividerItemDecoration
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.daily.R
import com.dortano.haoban.daily.mvvm.view.DailyActivity
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class DailyLayout : AnkoComponent<DailyActivity> {

    lateinit var switchButton: ImageView
    lateinit var moreButton: ImageView
    lateinit var currentMonth: FrameLayout
    lateinit var taskStatus: FrameLayout
    lateinit var recyclerView: RecyclerView
    lateinit var divider: View

    lateinit var taskStatusTextView: TextView
    lateinit var taskStatusImageView: ImageView

    /**
     * with(ui) exposes ctx and owner (the DailyActivity) to the whole tree; the returned root is
     * the vertical layout.
     */
    override fun createView(ui: AnkoContext<DailyActivity>): LinearLayout = with(ui) {
        verticalLayout {
            backgroundColorResource = R.color.c9_color

            // theme = 0 builds the toolbar with the plain context, without a theme wrapper.
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = ctx.getString(R.string.daily)

                // Toolbar layout params with Gravity.END push the button to the trailing edge of
                // the toolbar.
                switchButton = imageView {
                    imageResource = R.drawable.ic_switch
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(wrapContent, wrapContent, Gravity.END) {
                    marginEnd = dimen(R.dimen.size_15)
                }
            }

            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(width = matchParent, height = dimen(R.dimen.size_1))

            // 头部区域
            linearLayout {

                // 当前月
                currentMonth = frameLayout {
                    linearLayout {
                        ankoView({ AppCompatTextView(it) }, theme = 0) {
                            text = ctx.getString(R.string.all)
                            // Text shrinks uniformly from 14 down to 10 in steps of 1, with unit 1
                            // being TypedValue.COMPLEX_UNIT_DIP.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 14, 1, 1)
                            (owner.dailyViewModel::startDate.apply { isAccessible = true }.getDelegate() as KotlinLiveData<Date>).data.observe(owner, Observer<Date> { text = owner.getDateText() })
                            (owner.dailyViewModel::endDate.apply { isAccessible = true }.getDelegate() as KotlinLiveData<Date>).data.observe(owner, Observer<Date> { text = owner.getDateText() })
                            textSizeDimen = R.dimen.text_t3_14pt
                            gravity = Gravity.CENTER
                        }.lparams(width = WRAP_CONTENT, height = matchParent)

                        imageView(R.drawable.daily_triangle_down_88949c) {
                            setTint(R.color.c1_color)
                        }.lparams(width = dimen(R.dimen.size_8), height = dimen(R.dimen.size_8)) {
                            gravity = Gravity.CENTER_VERTICAL
                            marginStart = dimen(R.dimen.size_4)
                        }
                    }.lparams(width = WRAP_CONTENT, height = matchParent, gravity = Gravity.CENTER)
                }.lparams(width = 0, height = dimen(R.dimen.size_40), weight = 1F)

                view {
                    backgroundColorResource = R.color.gray_normal
                }.lparams(width = dimen(R.dimen.size_1), height = dimen(R.dimen.size_20)) {
                    gravity = Gravity.CENTER_VERTICAL
                }

                // 任务状态
                taskStatus = frameLayout {
                    linearLayout {
                        taskStatusTextView = textView {
                            text = ctx.getString(R.string.task_status)
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 14, 1, 1)
                            textSizeDimen = R.dimen.text_t3_14pt
                            gravity = Gravity.CENTER
                        }.lparams(width = WRAP_CONTENT, height = matchParent)

                        // This indicator has no drawable when built; any icon is set through the
                        // field.
                        taskStatusImageView = imageView {

                        }.lparams(width = dimen(R.dimen.size_8), height = dimen(R.dimen.size_8)) {
                            gravity = Gravity.CENTER_VERTICAL
                            marginStart = dimen(R.dimen.size_4)
                        }
                    }.lparams(width = WRAP_CONTENT, height = matchParent, gravity = Gravity.CENTER)
                }.lparams(width = 0, height = dimen(R.dimen.size_40), weight = 1F)

            }

            divider = view {
                backgroundColorResource = R.color.divider_color
            }.lparams(width = matchParent, height = dimen(R.dimen.size_1))

            ankoView({ RefreshLayout(it) }, theme = 0) {

                // A pull gesture starts a reload through the view model.
                setOnRefreshListener {
                    owner.dailyViewModel.getDaily()
                }

                // Every emission of the page status ends the refresh animation, whatever status it
                // carries.
                owner.dailyViewModel.pageStatusLiveData.observe(owner, Observer {
                    finishRefresh()
                })

                recyclerView = recyclerView {
                    horizontalPadding = dimen(R.dimen.size_12)
                    // owner.dip(1) converts one density-independent pixel to pixels, e.g. 3 px at
                    // density 3.0.
                    addItemDecoration(DividerItemDecoration(owner.dip(1)))
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = matchParent, height = matchParent)

        }
    }
}
