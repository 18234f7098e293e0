/*
 * Builds a "member data" panel with the Anko DSL inside the receiving LinearLayout: a header row
 * linking to a member-trend screen, two rows of three summary figures, and a per-guide table with
 * an expand control. The views are fed by the LiveData behind the view model's delegated
 * memberSummary property, reached by reflection on the property delegate. Each value-bearing view
 * registers its own observer on it, so one emission sets panel visibility, every figure, the
 * table's visibility and the expand control's visibility. Loading goes through a page handler
 * built around the body container, which calls loadMemberSummary and observes memberSummaryPage.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.MemberSummaryActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.expandableLayout
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.headerStyle
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * The caller's store and enterpriseId go only to the TipFragment dialogs, while the trend link
 * reads the store from viewModel.store and the enterprise id from the owning activity. The owner
 * must be a GuanyuntaiActivity, because its viewModel, memberSummaryAdapter, ids and
 * supportFragmentManager are all used here.
 */
fun _LinearLayout.memberDataView(store: Store, enterpriseId: String, ui: AnkoContext<GuanyuntaiActivity>) {
    // Captured once and shared by every observer and click handler below, so they all read the
    // same view model instance.
    val viewModel = ui.owner.viewModel

    verticalLayout {
        // observe the LiveData that backs the delegated view model property
        val summaryProperty = viewModel::memberSummary
        // Turning on accessibility lets getDelegate reach the property's delegate object; the cast
        // that follows assumes that delegate is a KotlinLiveData whose data field is the
        // observable source.
        summaryProperty.isAccessible = true
        (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
            // The whole panel hides when there is no response, or when the response has neither a
            // summary nor any list rows. For example, summary null with a two-row list stays
            // VISIBLE, and summary present with an empty list also stays VISIBLE.
            visibility = if (it == null ||
                    (it.summary == null && it.list.isNullOrEmpty())
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })
        // These layout params apply to this panel inside the receiving _LinearLayout and put a
        // 10-unit gap above it.
        lparams {
            topMargin = dimen(R.dimen.size_10)
        }
        backgroundColorResource = R.color.c9_color

        // The header is a 50-unit FrameLayout, so the full-width title, the right-aligned link and
        // the bottom divider are stacked on top of each other rather than laid out in sequence.
        frameLayout {
            backgroundColorResource = R.color.c9_color

            horizontalPadding = dimen(R.dimen.size_15)

            textView("会员数据") {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }.lparams(width = matchParent, height = matchParent)

            // The same label is used for the link text and for the check below that decides
            // whether the arrow icon is added after it.
            val actionText = "会员趋势"
            linearLayout {
                setOnClickListener {
                    // The extras are read when the click happens, not when the view is built, so
                    // the trend screen gets whatever store and date range the view model holds at
                    // that moment. Either value may be null if its LiveData has not been set yet.
                    ui.owner.startActivity<MemberSummaryActivity>(
                        "store" to viewModel.store.value,
                        "date" to viewModel.dateRange.value,
                        "enterpriseId" to ui.owner.enterpriseId, "userId" to ui.owner.userId
                    )
                }
                gravity = Gravity.CENTER

                textView(actionText) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                }
                // Because the label above is a fixed non-empty string, the 14-unit arrow is added
                // in every case.
                if (actionText.isNotEmpty()) {
                    imageView(R.drawable.ic_arrow_right)
                        .lparams(width = dimen(R.dimen.size_14), height = dimen(R.dimen.size_14))
                }
            }.lparams(width = wrapContent, height = matchParent) {
                // END gravity within the FrameLayout pins the clickable link to the right edge, on
                // top of the match-parent title, whose text starts at the left.
                gravity = Gravity.END
            }

            // The 1-unit divider is anchored to the bottom of the 50-unit header by BOTTOM
            // gravity.
            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.lparams(width = matchParent, height = dimen(R.dimen.size_1)) {
                gravity = Gravity.BOTTOM
            }
        }.lparams(width = matchParent, height = dimen(R.dimen.size_50))

        // This body container is the view handed to createPageHandler in the let block at the end,
        // so the page handler acts on the figures and the table but not on the header.
        verticalLayout {
            verticalLayout {
                backgroundColorResource = R.color.c9_color

                // The first row of figures: each of its three columns has width 0 and weight 1, so
                // each gets a third of the row.
                linearLayout {
                    verticalLayout {
                        gravity = Gravity.CENTER

                        // The value is filled only by the observer, so it shows nothing until the
                        // first emission arrives.
                        textView {
                            gravity = Gravity.CENTER
                            val summaryProperty = viewModel::memberSummary
                            summaryProperty.isAccessible = true
                            (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                                // Shows "--" when the response, its summary or the total is null;
                                // a total of 0 shows as "0".
                                text = it?.summary?.total?.toString() ?: "--"
                            })
                            textSizeDimen = R.dimen.text_t5_16pt
                            textColorResource = R.color.c1_color
                        }.lparams(height = dimen(R.dimen.size_22)) {
                            topMargin = dimen(R.dimen.size_14)
                        }

                        linearLayout {
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                // The same key is passed to the dialog and used as its fragment
                                // tag.
                                TipFragment.newInstance("member_total", store, enterpriseId)
                                    .show(ui.owner.supportFragmentManager, "member_total")
                            }
                            textView("会员总数(人)") {
                                textColorResource = R.color.c2_color
                                textSizeDimen = R.dimen.text_t2_13pt
                            }
                            // A 13-unit info icon, vertically centred and spaced 3 units from the
                            // label, marks the label as tappable for an explanation.
                            imageView(R.drawable.ic_message).lparams(
                                width = dimen(R.dimen.size_13),
                                height = dimen(R.dimen.size_13)
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                        }.lparams(height = dimen(R.dimen.size_37))
                    }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1f)

                    verticalLayout {
                        gravity = Gravity.CENTER

                        textView {
                            gravity = Gravity.CENTER
                            val summaryProperty = viewModel::memberSummary
                            summaryProperty.isAccessible = true
                            (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                                // WeChat member count, with the same "--" fallback for a null
                                // response, summary or field.
                                text = it?.summary?.wechat?.toString() ?: "--"
                            })
                            textSizeDimen = R.dimen.text_t5_16pt
                            textColorResource = R.color.c1_color
                        }.lparams(height = dimen(R.dimen.size_22)) {
                            topMargin = dimen(R.dimen.size_14)
                        }

                        linearLayout {
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                // Same pattern as the total: the key doubles as the fragment tag.
                                TipFragment.newInstance("member_wechat", store, enterpriseId)
                                    .show(ui.owner.supportFragmentManager, "member_wechat")
                            }
                            textView("微信会员") {
                                textColorResource = R.color.c2_color
                                textSizeDimen = R.dimen.text_t2_13pt
                            }
                            imageView(R.drawable.ic_message).lparams(
                                width = dimen(R.dimen.size_13),
                                height = dimen(R.dimen.size_13)
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                        }.lparams(height = dimen(R.dimen.size_37))
                    }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1f)

                    verticalLayout {
                        gravity = Gravity.CENTER

                        textView {
                            gravity = Gravity.CENTER
                            val summaryProperty = viewModel::memberSummary
                            summaryProperty.isAccessible = true
                            (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                                // POS member count, with the same "--" fallback for a null
                                // response, summary or field.
                                text = it?.summary?.pos?.toString() ?: "--"
                            })
                            textSizeDimen = R.dimen.text_t5_16pt
                            textColorResource = R.color.c1_color
                        }.lparams(height = dimen(R.dimen.size_22)) {
                            topMargin = dimen(R.dimen.size_14)
                        }

                        linearLayout {
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                // The key here is "member_POS", upper case included, and it is
                                // reused as the tag.
                                TipFragment.newInstance("member_POS", store, enterpriseId)
                                    .show(ui.owner.supportFragmentManager, "member_POS")
                            }
                            textView("pos会员") {
                                textColorResource = R.color.c2_color
                                textSizeDimen = R.dimen.text_t2_13pt
                            }
                            imageView(R.drawable.ic_message).lparams(
                                width = dimen(R.dimen.size_13),
                                height = dimen(R.dimen.size_13)
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                        }.lparams(height = dimen(R.dimen.size_37))
                    }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1f)
                }

                // The second row of figures, again three columns with weight 1 each.
                linearLayout {
                    verticalLayout {
                        gravity = Gravity.CENTER

                        textView {
                            gravity = Gravity.CENTER
                            val summaryProperty = viewModel::memberSummary
                            summaryProperty.isAccessible = true
                            (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                                // New-member count, with the "--" fallback when any link in the
                                // chain is null.
                                text = it?.summary?.newAdd?.toString() ?: "--"
                            })
                            textSizeDimen = R.dimen.text_t5_16pt
                            textColorResource = R.color.c1_color
                        }.lparams(height = dimen(R.dimen.size_22)) {
                            topMargin = dimen(R.dimen.size_14)
                        }

                        linearLayout {
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                TipFragment.newInstance("member_increment", store, enterpriseId)
                                    .show(ui.owner.supportFragmentManager, "member_increment")
                            }
                            textView("新增会员") {
                                textColorResource = R.color.c2_color
                                textSizeDimen = R.dimen.text_t2_13pt
                            }
                            imageView(R.drawable.ic_message).lparams(
                                width = dimen(R.dimen.size_13),
                                height = dimen(R.dimen.size_13)
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                        }.lparams(height = dimen(R.dimen.size_37))
                    }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1f)

                    verticalLayout {
                        gravity = Gravity.CENTER

                        textView {
                            gravity = Gravity.CENTER
                            val summaryProperty = viewModel::memberSummary
                            summaryProperty.isAccessible = true
                            (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                                // Unlike the counts there is no "--" fallback here: a
                                // possibly-null rate is handed straight to toPercent, so the text
                                // shown for null is whatever that extension returns.
                                text = it?.summary?.posInversionRate.toPercent()
                            })
                            textSizeDimen = R.dimen.text_t5_16pt
                            textColorResource = R.color.c1_color
                        }.lparams(height = dimen(R.dimen.size_22)) {
                            topMargin = dimen(R.dimen.size_14)
                        }

                        linearLayout {
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                // This dialog key differs from the label text shown beside it; the
                                // key is what TipFragment receives.
                                TipFragment.newInstance("ratio_of_POS_2_wechat", store, enterpriseId)
                                    .show(ui.owner.supportFragmentManager, "ratio_of_POS_2_wechat")
                            }
                            textView("pos转化率") {
                                textColorResource = R.color.c2_color
                                textSizeDimen = R.dimen.text_t2_13pt
                            }
                            imageView(R.drawable.ic_message).lparams(
                                width = dimen(R.dimen.size_13),
                                height = dimen(R.dimen.size_13)
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                        }.lparams(height = dimen(R.dimen.size_37))
                    }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1f)

                    verticalLayout {
                        gravity = Gravity.CENTER

                        textView {
                            gravity = Gravity.CENTER
                            val summaryProperty = viewModel::memberSummary
                            summaryProperty.isAccessible = true
                            (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                                // Member rate, formatted by toPercent in the same way as the POS
                                // rate, null included.
                                text = it?.summary?.memberInversionRate.toPercent()
                            })
                            textSizeDimen = R.dimen.text_t5_16pt
                            textColorResource = R.color.c1_color
                        }.lparams(height = dimen(R.dimen.size_22)) {
                            topMargin = dimen(R.dimen.size_14)
                        }

                        linearLayout {
                            gravity = Gravity.CENTER
                            setOnClickListener {
                                TipFragment.newInstance("member_ratio", store, enterpriseId)
                                    .show(ui.owner.supportFragmentManager, "member_ratio")
                            }
                            textView("会员率") {
                                textColorResource = R.color.c2_color
                                textSizeDimen = R.dimen.text_t2_13pt
                            }
                            imageView(R.drawable.ic_message).lparams(
                                width = dimen(R.dimen.size_13),
                                height = dimen(R.dimen.size_13)
                            ) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                        }.lparams(height = dimen(R.dimen.size_37))
                    }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1f)
                }

                // Adds 20 units of padding below the second row of figures, before the table
                // starts.
                bottomPadding = dimen(R.dimen.size_20)
            }.lparams(width = matchParent, height = wrapContent)

            // The table section hides only when the list is null or empty, regardless of the
            // summary. So the figures can be visible while the table is gone, and the other way
            // round.
            verticalLayout {
                val summaryProperty = viewModel::memberSummary
                summaryProperty.isAccessible = true
                (summaryProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                    visibility = if (it?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
                })

                linearLayout {
                    headerStyle()

                    // All four header cells have width 0 and weight 2, so each takes a quarter of
                    // the row. The first is start-aligned to sit above the guide names.
                    textView("导购") {
                        titleTextStyle()
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }.lparams(width = 0, height = matchParent, weight = 2f)

                    textView("新增会员") {
                        titleTextStyle()
                    }.lparams(width = 0, height = matchParent, weight = 2f)

                    textView("POS转化率") {
                        titleTextStyle()
                    }.lparams(width = 0, height = matchParent, weight = 2f)

                    textView("会员率") {
                        titleTextStyle()
                    }.lparams(width = 0, height = matchParent, weight = 2f)
                }.lparams(width = matchParent, height = dimen(R.dimen.size_45))

                recyclerView {
                    // This panel only attaches the activity's adapter and a vertical layout
                    // manager; it never hands the list to the adapter, so the rows come from
                    // whatever data the adapter already holds.
                    adapter = ui.owner.memberSummaryAdapter
                    layoutManager = LinearLayoutManager(ui.owner)
                }.lparams(width = matchParent, height = wrapContent)

                // The expand control receives a reference to the memberSummaryExpand property and
                // a click action that flips it. Each tap toggles the view model flag from true to
                // false or from false to true.
                expandableLayout(ui, viewModel::memberSummaryExpand) {
                    viewModel.memberSummaryExpand = !viewModel.memberSummaryExpand
                }.apply {
                    // Starts hidden so the control stays invisible until the first summary
                    // arrives.
                    visibility = View.GONE
                    // only offer expanding when there are more than three rows
                    val listProperty = viewModel::memberSummary
                    listProperty.isAccessible = true
                    (listProperty.getDelegate() as KotlinLiveData<MemberSummaryResponse?>).data.observe(ui.owner, Observer<MemberSummaryResponse?> {
                        // Shown only with more than three rows: a list of 3 gives GONE, a list of
                        // 4 gives VISIBLE, and a null or empty list gives GONE.
                        visibility = if (it?.list != null && it.list.orEmpty().size > 3) View.VISIBLE else View.GONE
                    })
                }
            }
        }.let {
            // let hands over the body container; createPageHandler wraps it with a callback that
            // calls loadMemberSummary again. The handler then follows the view model's
            // memberSummaryPage state for the lifetime of the owner.
            ui.owner.createPageHandler(it) {
                ui.owner.viewModel.loadMemberSummary()
            }.observe(ui.owner.viewModel.memberSummaryPage)
        }
    }
}
