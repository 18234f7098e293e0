/*
 * Builds the store dashboard screen with Anko: a raised header holding a toolbar and a date bar,
 * above a pull-to-refresh scroll of data panels. The header views observe viewModel.store and
 * viewModel.dateRange with the activity as lifecycle owner, so they redraw each time those values
 * change. Clicks are handed back to the activity through switchStore and chooseDate, and pulling
 * down asks the view model to reload everything. createView needs the activity's viewModel to be
 * set already, because it copies that reference before building any view.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.callTaskPanel
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.errorMonitorPanel
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.managementPanel
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.memberDataView
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.saleAmountPanel
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.saleOrdersPanel
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.saleStructurePanel
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels.storeRankPanel
import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * store and enterpriseId go only to the panels; the toolbar title comes from the view model's
 * store, not from this constructor value.
 */
class GuanyuntaiLayout(val store: Store, val enterpriseId: String) : AnkoComponent<GuanyuntaiActivity> {

    /**
     * Assigned at the start of createView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GuanyuntaiViewModel

    override fun createView(ui: AnkoContext<GuanyuntaiActivity>): View = with(ui) {
        // Has to run first, because the observers set up below read viewModel.
        viewModel = ui.owner.viewModel
        verticalLayout {
            verticalLayout {
                // An elevation of 5 lifts the header above the scrolling panels, so it casts a
                // shadow over content scrolled beneath it.
                ViewCompat.setElevation(this, 5f)

                ankoView({ _Toolbar(it) }, 0) {
                    backgroundColor = Color.WHITE

                    // Observing with owner ties the subscription to the activity lifecycle, and
                    // the title is replaced each time a new store value arrives.
                    viewModel.store.observe(owner, Observer {
                        title = it.storeName
                    })
                    // This replaces the white background set a few lines above, so the toolbar
                    // ends up with c9_color.
                    backgroundResource = R.color.c9_color

                    imageView {
                        imageResource = R.drawable.ic_switch
                        scaleType = ImageView.ScaleType.CENTER_INSIDE

                        setOnClickListener {
                            owner.switchStore()
                        }
                    }.lparams(wrapContent, wrapContent, Gravity.END) {
                        // The margin keeps the switch icon away from the toolbar's end edge.
                        marginEnd = dimen(R.dimen.size_15)
                    }
                }.lparams(matchParent, wrapContent)

                //<editor-fold description="日期选择">
                frameLayout {
                    backgroundColorResource = R.color.c9_color

                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(matchParent, dimen(R.dimen.line_size))


                    textView {
                        gravity = Gravity.CENTER

                        backgroundDrawable = context.selectableItemBackground()

                        textSizeDimen = R.dimen.text_t4_15pt

                        viewModel.dateRange.observe(owner, Observer {
                            // When currentType is "2", the bar shows only the start's year and
                            // month at 16dip; any other type shows the start and end as full
                            // year-month-day dates, joined by a dash, at 14dip.
                            if (it.currentType == "2") {
                                textSizeDipInt = 16
                                text = it.startTime.toDate("yyyy年MM月")
                            } else {
                                textSizeDipInt = 14
                                text = "${it.startTime.toDate("yyyy年MM月dd日")}-${it.endTime.toDate("yyyy年MM月dd日")}"
                            }
                        })

                        // the whole date bar handles the click
                        this@frameLayout.setOnClickListener {
                            owner.chooseDate()
                        }
                    }.lparams(matchParent, dimen(R.dimen.size_50))

                    // triangle marker in the bottom-end corner
                    view {
                        // Fills the corner view with a solid c3_color triangle, drawn with
                        // FILL_AND_STROKE.
                        backgroundDrawable = ShapeDrawable().apply {
                            paint.run {
                                style = Paint.Style.FILL_AND_STROKE
                                color = ResourcesCompat.getColor(
                                    getHBApp().resources,
                                    R.color.c3_color,
                                    null
                                )
                            }

                            // With side s equal to size_10 in pixels, the path runs (0,s) to (s,s)
                            // to (s,0) and back. This gives a right triangle whose right angle
                            // sits at the bottom-end corner. PathShape's standard size of s by s
                            // matches the s-by-s view, so the path is drawn at one-to-one scale.
                            shape = dimen(R.dimen.size_10).toFloat().let {
                                PathShape(Path().apply {
                                    moveTo(0f, it)
                                    lineTo(it, it)
                                    lineTo(it, 0f)
                                    lineTo(0f, it)
                                    close()
                                }, it, it)
                            }
                        }
                    }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_10)) {
                        gravity = Gravity.END or Gravity.BOTTOM
                    }

                    // A second divider, pinned to the bottom edge, closes the date bar off from
                    // the content below.
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(matchParent, dimen(R.dimen.line_size)) {
                        gravity = Gravity.BOTTOM
                    }
                }
                //</editor-fold>
            }

            ankoView({ RefreshLayout(it) }, 0) {
                setOnRefreshListener {
                    // finishRefresh runs as soon as reloadAll returns; the indicator does not wait
                    // for observers to receive new data.
                    viewModel.reloadAll()
                    finishRefresh()
                }

                nestedScrollView {
                    verticalLayout {
                        // Blocking descendant focus keeps a panel from taking focus as it is
                        // added, which would make the NestedScrollView jump to that panel instead
                        // of staying at the top.
                        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                        // The panels stack in this order; storeRankPanel and callTaskPanel take
                        // only ui, while the others also take store and enterpriseId.
                        storeRankPanel(ui)

                        memberDataView(store, enterpriseId, ui)

                        saleAmountPanel(store, enterpriseId, ui)

                        saleOrdersPanel(store, enterpriseId, ui)

                        saleStructurePanel(store, enterpriseId, ui)

                        managementPanel(store, enterpriseId, ui)

                        errorMonitorPanel(store, enterpriseId, ui)

                        callTaskPanel(ui)
                    }

                    // The padding leaves space below the last panel at the end of the scroll.
                    bottomPadding = dimen(R.dimen.size_10)
                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, matchParent)
        }
    }
}
