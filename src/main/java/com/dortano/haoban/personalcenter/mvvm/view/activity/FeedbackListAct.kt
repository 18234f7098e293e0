/*
 * Shows the signed-in user's feedback issues in a pull-to-refresh list, with a fixed bottom button
 * that opens the feedback form. onCreate registers a row type on the adapter, builds the layout
 * with Anko and starts a refresh. Each refresh passes the Single from req() to bindRefreshList
 * together with the adapter and an empty-state message. Tapping a row opens the detail screen with
 * that item's issueId. When the form returns, onActivityResultOk reloads the list through the
 * refresh layout kept in srl.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.http.bindRefreshList
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.mvvm.model.api.FeedbackApi
import com.dortano.haoban.personalcenter.mvvm.model.api.IssueListItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.Single

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FeedbackListAct : BaseAct() {

    /**
     * Created with the activity and shared by the RecyclerView and bindRefreshList, so both work
     * on the same item list.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * Assigned only inside onCreate's layout block; onActivityResultOk reads it, so it must not
     * run before onCreate has built the view.
     */
    private lateinit var srl: SmartRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the RecyclerView exists and before autoRefresh, so every IssueListItem
        // loaded later already has a row type to render with.
        adapter.register(IssueListItem::class.java, FeedbackType {
            FeedbackDetailAct.start(ActivityNavigator(this), it.issueId)
        })

        verticalLayout {

            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = "问题反馈"
                backgroundColor = Color.WHITE
            }

            relativeLayout {
                // The id is generated at runtime and shared by two views: the refresh layout is
                // placed ABOVE it and the bottom bar takes it, so the list ends where the button
                // bar starts.
                val bottomId = View.generateViewId()

                srl = ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
                    // Load-more is disabled because the whole list comes from one request, so
                    // pull-to-refresh is the only way to reload.
                    setEnableAutoLoadMore(false)
                    setEnableLoadMore(false)
                    setOnRefreshListener {
                        // Each pull starts a new request; bindRefreshList is given this layout,
                        // the adapter and the text "暂无反馈记录" to show when the result is empty.
                        req().bindRefreshList(this@FeedbackListAct, this, adapter, EmptyType.Option("暂无反馈记录"))
                    }
                    recyclerView {
                        layoutManager = LinearLayoutManager(context)
                        setAdapter(this@FeedbackListAct.adapter)
                    }

                    // Runs the refresh listener above once the layout is built, so the first load
                    // uses the same path as a manual pull.
                    autoRefresh()
                }.lparams(matchParent, matchParent) {
                    // 留出空间
                    addRule(RelativeLayout.ABOVE, bottomId)
                }

                frameLayout {
                    backgroundColor = Color.WHITE
                    // The bottom bar takes the id that the refresh layout's ABOVE rule points to.
                    id = bottomId

                    horizontalPadding = dimen(R.dimen.h_margin)
                    topPadding = dip(8)
                    bottomPadding = dip(16)

                    button("问题反馈") {
                        setOnClickListener {
                            // Request code 1000 opens the feedback form; the handler below ignores
                            // the code and just reloads.
                            startActivityForResult<FeedbackAct>(1000)
                        }
                    }.lparams(matchParent, dip(44))

                }.lparams(matchParent, wrapContent) {
                    alignParentBottom()
                }
            }

        }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        // Any result that reaches this handler reloads the list, whatever requestCode and data
        // hold.
        srl.autoRefresh()
    }

    private fun req() : Single<List<IssueListItem>> {
        // The user id is nullable and is passed to issueList as it is, without a check first.
        return FeedbackApi.api.issueList(LoginInformation.user?.id)
    }

    /**
     * 问题反馈 列表Item
     */
    class FeedbackType(val listener: (IssueListItem) -> Unit) :
            AnkoType<IssueListItem, FeedbackComponent>() {
        /**
         * Each created row gets its own component, and all of them share the click listener given
         * to this type.
         */
        override fun onCreateComponent(parent: ViewGroup): FeedbackComponent {
            return FeedbackComponent(listener)
        }

    }

    class FeedbackComponent(val listener: (IssueListItem) -> Unit) :
            IComponent<IssueListItem>() {
        /**
         * These views are set in onCreateView and read in bindView, so a component must build its
         * view before it is bound.
         */
        lateinit var timeView: TextView
        lateinit var stateView: TextView
        lateinit var descView: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View {
            return with(ui) {
                verticalLayout {
                    relativeLayout {
                        backgroundColor = Color.WHITE
                        verticalPadding = dip(10)
                        horizontalPadding = dip(15)

                        // Sample texts only; bindView replaces time, state and description on
                        // every bind.
                        timeView = textView("2019年08月18日") {
                            textSizeDip = 12f
                            textColorStr = "#88949C"
                        }.lparams(wrapContent, wrapContent)

                        stateView = textView("待解决") {
                            textSizeDip = 12f
                            textColorStr = "#448CFA"
                        }.lparams(wrapContent, wrapContent) {
                            alignParentEnd()
                        }

                    }
                            .lparams(matchParent, wrapContent) {
                                topMargin = dip(10)
                            }

                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

                    linearLayout {
                        backgroundColor = Color.WHITE
                        verticalPadding = dip(15)
                        horizontalPadding = dip(15)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL

                        imageView {
                            padding = dip(10)
                            backgroundColor = Color.parseColor("#F3F5F9")
                            RoundRectViewOutlineProvider.attach(this, dimen(R.dimen.radius_1))

                            imageResource = R.drawable.ic_vec_issue
                        }.lparams(dip(40), dip(40))

                        descView = textView("功能异常：功能故障或不可用有bug") {
                            textColorStr = "#222222"
                            textSizeDip = 14f
                        }.lparams(wrapContent, wrapContent) {
                            leftMargin = dip(12)
                        }
                    }
                }
            }

        }

        override fun bindView(data: IssueListItem, position: Int) {
            // createTime is formatted with the year-month-day pattern, so a date shows in the same
            // form as the sample text above.
            timeView.text = data.createTime.toDate("yyyy年MM月dd日")

            // A single state object supplies both the label and its colour, which keeps the text
            // and colour of a row matched.
            val state = data.getIssueState()
            stateView.textColorStr = state.color
            stateView.text = state.state

            descView.text = data.getIssueTypeDesc()

            // The listener is set again on each bind, so a recycled row passes on the item it now
            // shows, not the one it showed before.
            root.setOnClickListener {
                listener(data)
            }
        }

    }
}
