/*
 * Builds the brand-selection screen in code with Anko: a toolbar, then a scrolling column with a
 * one-line search field and a frame that stacks a recent-entries panel over a search-results
 * panel. createView builds the whole tree and stores the widgets that callers work with in the
 * lateinit fields at the bottom, so those fields hold nothing until createView has run. The recent
 * panel's visibility follows one rule over three properties of the owning CompetitorActivity's
 * competitorViewModel. It is evaluated once while building and again whenever the LiveData behind
 * any of those properties emits. The search panel and its empty view start hidden and are not
 * toggled in this file.
 */
package com.dortano.haoban.daily.mvvm.view.layout

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.common.widget.itemDecoration.BottomLineDecoration
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.daily.R
import com.dortano.haoban.daily.mvvm.view.CompetitorActivity
import com.dortano.haoban.daily.mvvm.view.layout.empty.BrandEmptyLayout
import com.dortano.haoban.daily.mvvm.view.widget.Toolbar
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * Although typed AnkoComponent<Any>, createView casts ui.owner to CompetitorActivity and to
 * LifecycleOwner, so it must be built with an AnkoContext owned by that activity; any other owner
 * fails at the first cast with a ClassCastException.
 */
class CompeteLayout : AnkoComponent<Any> {

    /**
     * Created on first access, which happens when createView builds emptyView, so after createView
     * this is the same instance whose view became emptyView.
     */
    val brandEmptyLayout: BrandEmptyLayout by lazy {
        BrandEmptyLayout()
    }

    /**
     * Returns the outer vertical layout. The nestedScrollView below holds a single vertical
     * column, as a scroll view allows only one direct child.
     */
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        verticalLayout {
            backgroundColorResource = R.color.c9_color

            // theme = 0 makes ankoView use the current context without wrapping it in a theme.
            ankoView({ Toolbar(it) }, theme = 0) {
                setTitle(ui.ctx.getString(R.string.select_brand))
            }

            nestedScrollView {
                verticalLayout {
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(width = matchParent, height = dimen(R.dimen.size_1))

                    // Kept in a field so callers can read the typed query; maxLines = 1 keeps the
                    // field a single row inside its fixed 48-high slot.
                    searchEditText = editText {
                        maxLines = 1
                        horizontalPadding = dimen(R.dimen.size_15)
                        backgroundColorResource = R.color.c9_color
                        hintResource = R.string.please_input_brand_name
                    }.lparams(width = matchParent, height = dimen(R.dimen.size_48))

                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(width = matchParent, height = dimen(R.dimen.size_1))

                    // Both panels sit in this frame at full size and overlap, so which one the
                    // user sees depends only on their visibility values.
                    frameLayout {
                        recentLayout = verticalLayout {
                            // the recent list is only shown while there are recent entries and no search is active
                            visibility = if ((ui.owner as CompetitorActivity).competitorViewModel.recentCompetitor.isNotEmpty()
                                    && (ui.owner as CompetitorActivity).competitorViewModel.competitorList.isEmpty()
                                    && (ui.owner as CompetitorActivity).competitorViewModel.searchText.isBlank()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                            // Bound reference to competitorList, used only to reach its delegate.
                            // getDelegate needs isAccessible = true because a property's delegate
                            // is held in a private field, and Kotlin reflection refuses access
                            // otherwise. The delegate is cast to KotlinLiveData so its data
                            // LiveData can be observed.
                            val competitorListProperty = (ui.owner as CompetitorActivity).competitorViewModel::competitorList
                            competitorListProperty.isAccessible = true
                            (competitorListProperty.getDelegate() as KotlinLiveData<List<*>>).data.observe(ui.owner as LifecycleOwner, Observer<List<*>> {
                                // The emitted value is ignored and all three properties are read
                                // again, so every observer applies the same rule. For example,
                                // with two recent entries, an empty competitorList and searchText
                                // "", the panel is VISIBLE; typing "a" makes searchText non-blank
                                // and the searchText observer switches it to GONE.
                                visibility = if ((ui.owner as CompetitorActivity).competitorViewModel.recentCompetitor.isNotEmpty()
                                        && (ui.owner as CompetitorActivity).competitorViewModel.competitorList.isEmpty()
                                        && (ui.owner as CompetitorActivity).competitorViewModel.searchText.isBlank()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            })

                            // Same reflective observation for recentCompetitor, so the panel shows
                            // once recent entries arrive and hides when they are emptied.
                            val recentCompetitorProperty = (ui.owner as CompetitorActivity).competitorViewModel::recentCompetitor
                            recentCompetitorProperty.isAccessible = true
                            (recentCompetitorProperty.getDelegate() as KotlinLiveData<List<*>>).data.observe(ui.owner as LifecycleOwner, Observer<List<*>> {
                                visibility = if ((ui.owner as CompetitorActivity).competitorViewModel.recentCompetitor.isNotEmpty()
                                        && (ui.owner as CompetitorActivity).competitorViewModel.competitorList.isEmpty()
                                        && (ui.owner as CompetitorActivity).competitorViewModel.searchText.isBlank()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            })

                            // Same again for searchText, typed as String; a whitespace-only query
                            // counts as blank and leaves the panel visible.
                            val searchTextProperty = (ui.owner as CompetitorActivity).competitorViewModel::searchText
                            searchTextProperty.isAccessible = true
                            (searchTextProperty.getDelegate() as KotlinLiveData<String>).data.observe(ui.owner as LifecycleOwner, Observer<String> {
                                visibility = if ((ui.owner as CompetitorActivity).competitorViewModel.recentCompetitor.isNotEmpty()
                                        && (ui.owner as CompetitorActivity).competitorViewModel.competitorList.isEmpty()
                                        && (ui.owner as CompetitorActivity).competitorViewModel.searchText.isBlank()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            })

                            // Header row of fixed height 55, holding the recent-entries title on
                            // the left and the delete icon on the right.
                            constraintLayout {
                                horizontalPadding = dimen(R.dimen.size_15)
                                recentText = textView {
                                    textResource = R.string.recent_text
                                    textSizeDimen = R.dimen.text_t4_15pt
                                    textColorResource = R.color.c2_color
                                    gravity = Gravity.CENTER_VERTICAL
                                }.lparams(height = matchConstraint)

                                deleteIcon = imageView {
                                    imageResource = R.drawable.ic_vec_delete
                                }.lparams(width = dimen(R.dimen.size_15), height = dimen(R.dimen.size_15))
                                // the constraint set needs an id on every child
                                applyRecursively { it.id = View.generateViewId() }
                                // "of 0" targets id 0, ConstraintSet.PARENT_ID, so the title is
                                // pinned to the row's start, top and bottom. The icon is pinned to
                                // the row's end and to the title's top and bottom, which centres
                                // it vertically on the title.
                                applyConstraintSet {
                                    recentText {
                                        connect(
                                                START to START of 0,
                                                TOP to TOP of 0,
                                                BOTTOM to BOTTOM of 0
                                        )
                                    }

                                    deleteIcon {
                                        connect(
                                                END to END of 0,
                                                TOP to TOP of recentText,
                                                BOTTOM to BOTTOM of recentText
                                        )
                                    }
                                }
                            }.lparams(width = matchParent, height = dimen(R.dimen.size_55))

                            view {
                                backgroundColorResource = R.color.divider_color
                            }.lparams(width = matchParent, height = dimen(R.dimen.size_1))

                            // Its height is wrapContent, so inside the nested scroll view it grows
                            // with its items instead of scrolling on its own.
                            recentRecyclerView = recyclerView {
                                leftPadding = dimen(R.dimen.size_15)
                                // Decorations are applied in the order added; this list adds
                                // BottomLineDecoration first, while the search list adds the same
                                // two in reverse order.
                                addItemDecoration(BottomLineDecoration())
                                addItemDecoration(HBItemDecoration())
                            }.lparams(width = matchParent, height = wrapContent)
                        }

                        // Starts GONE and nothing in this file shows it. Inside, the results list
                        // and emptyView overlap, and each is shown or hidden separately.
                        searchLayout = frameLayout {
                            visibility = View.GONE

                            recyclerView = recyclerView {
                                leftPadding = dimen(R.dimen.size_15)
                                addItemDecoration(HBItemDecoration())
                                addItemDecoration(BottomLineDecoration())
                            }.lparams(width = matchParent, height = wrapContent)
                            // Builds the empty-state view by calling brandEmptyLayout.createView
                            // with a fresh AnkoContext on this frame's context; it starts hidden.
                            emptyView = ankoView({ brandEmptyLayout.createView(AnkoContext.create(it)) }, theme = 0) {
                                visibility = View.GONE
                            }.lparams(width = matchParent, height = matchParent)
                        }.lparams(width = matchParent, height = matchParent)
                    }.lparams(width = matchParent, height = matchParent)
                }
            }
        }
    }

    /**
     * Each lateinit field is assigned during createView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recentRecyclerView: RecyclerView
    lateinit var recyclerView: RecyclerView
    lateinit var searchEditText: EditText
    lateinit var deleteIcon: ImageView
    /**
     * Private because it is used only as a target in the constraint set above.
     */
    private lateinit var recentText: TextView
    lateinit var recentLayout: View
    lateinit var searchLayout: View
    lateinit var emptyView: View

}
