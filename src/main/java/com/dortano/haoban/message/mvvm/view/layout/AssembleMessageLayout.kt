/*
 * Builds the message list screen in code with Anko and hands it to an AssembleMessageActivity,
 * which supplies the view model, the list adapter and the click handlers. A toolbar with a "more"
 * button sits above a coordinator layout. The app bar holds a filter row only for one message
 * category, a thin divider follows the app bar's bottom edge, and a pull-to-refresh layout wraps
 * the RecyclerView and scrolls beneath the app bar. The `recycler` and `srl` fields are set only
 * while `createView` runs, so reading them earlier throws UninitializedPropertyAccessException.
 */
package com.dortano.haoban.message.mvvm.view.layout

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.view.activity.AssembleMessageActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class AssembleMessageLayout : AnkoComponent<Any> {
    lateinit var recycler: RecyclerView
    lateinit var srl: SmartRefreshLayout
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        // The cast throws ClassCastException for any other owner type. The owner's `vm` and
        // `adapter` must already be set, because both are read while the views are built.
        val owner = ui.owner as AssembleMessageActivity
        val vm = owner.vm
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                backgroundColorResource = R.color.c9_color
                title = vm.conversationCollection.getMessageTitle()
                imageView {
                    imageResource = R.drawable.ic_more
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setOnClickListener { owner.startMessageSetting() }
                }.lparams(dimen(R.dimen.size_40), dimen(R.dimen.size_40), Gravity.END) {
                    marginEnd = dimen(R.dimen.size_15)
                }
            }
            coordinatorLayout {
                val appbar = appBarLayout {
                    // The divider below anchors to this id, and an anchor needs a real id to find
                    // its target view.
                    id = View.generateViewId()
                    backgroundColorResource = R.color.c9_color
                    // A null outline provider means the app bar casts no elevation shadow, so the
                    // one-line divider is the only visible edge.
                    outlineProvider = null

                    // For any other category the app bar has no children and wraps to zero height,
                    // leaving only the divider at the top.
                    if (vm.conversationCollection.getMessageCategory() == 1) {
                        frameLayout {
                            backgroundDrawable = owner.selectableItemBackground()
                            setOnClickListener { owner.showFilterDialog() }
                            textView {
                                gravity = Gravity.CENTER
                                textSizeDimen = R.dimen.text_t3_14pt
                                textColorResource = R.color.main_color_448cfa
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ResourcesCompat.getDrawable(resources, R.drawable.inverted_triangle_blue, null)?.apply {
                                        DrawableCompat.setTint(
                                            this,
                                            ResourcesCompat.getColor(resources, R.color.main_color_448cfa, null)
                                        )
                                    },
                                    null
                                )
                                // Tied to the activity's lifecycle, so updates stop when it is
                                // destroyed. The label shows the first element of the current type
                                // pair.
                                vm.currentType.observe(owner, Observer { text = it.first })
                            }.lparams(wrapContent, dimen(R.dimen.size_40)) {
                                gravity = Gravity.CENTER
                            }
                        }.lparams(matchParent, wrapContent) {
                            // The row scrolls away with the list and comes back on any downward
                            // scroll, not only at the top. Snap settles it fully shown or fully
                            // hidden, never part way.
                            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                        }
                    }
                }.lparams(matchParent, wrapContent)

                ankoView({ View(it) }, theme = 0) {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    // The half-dip lift draws the divider above its siblings so the scrolling
                    // content does not cover it.
                    translationZ = dip(0.5f).toFloat()
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.line_size)) {
                    // Anchoring to the app bar's bottom keeps the divider on its lower edge as the
                    // filter row scrolls in and out.
                    anchorId = appbar.id
                    anchorGravity = Gravity.BOTTOM
                }

                ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
                    recyclerView {
                        verticalPadding = dimen(R.dimen.size_5)
                        // Content may draw into the five-unit padding, so the first and last items
                        // get spacing without a clipped strip during scrolling.
                        clipToPadding = false
                        layoutManager = LinearLayoutManager(owner, LinearLayoutManager.VERTICAL, false)
                        adapter = owner.adapter
                    }.lparams(matchParent, matchParent).also { recycler = it }
                }.lparams(matchParent, matchParent) {
                    // This behavior places the refresh layout below the app bar and passes nested
                    // scrolls to it, which is what makes the scroll flags take effect.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                }.also {
                    srl = it
                }
            }.lparams(matchParent, matchParent)
        }
    }
}
