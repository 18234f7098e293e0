/*
 * Shows one feedback issue as a screen with a toolbar, a pull-to-refresh list and a reply bar
 * pinned to the bottom. A refresh zips the issue detail with the first page of messages into one
 * mixed list: the detail, an optional title row, then the messages. A MultiTypeAdapter renders
 * that list, with one component registered per item class, and load-more appends further message
 * pages through PageHelper2. The fetched IssueDetail is also pushed into the shared `issue`
 * LiveData, which the detail component's text views observe; only the screenshots are filled by
 * bindView. Sending a reply from the input dialog dismisses the dialog and triggers a new refresh
 * shortly after.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.ui.dialog.InputDialog
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.pageSubscribe
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.GridLayout
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.mvvm.model.IssueDetail
import com.dortano.haoban.personalcenter.mvvm.model.IssueMessage
import com.dortano.haoban.personalcenter.mvvm.model.api.FeedbackApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 反馈详情
 */
class FeedbackDetailAct : BaseAct() {

    /**
     * Read lazily from the launching intent, so the "issueId" extra must be present, as start()
     * guarantees; if it is missing, getStringExtra yields null and that null goes into every API
     * call below.
     */
    private val issueId by lazy {
        intent.getStringExtra("issueId")
    }

    /**
     * Shared with IssueDetailComponent: refreshReq publishes each fetched detail here, and the
     * component's text views observe it with this activity as lifecycle owner, so the header text
     * changes without the adapter rebinding it.
     */
    val issue = MutableLiveData<IssueDetail>()

    /**
     * Maps each list item class to the component that draws it; refreshReq emits IssueDetail,
     * MessageTitle and IssueMessage objects, so all three classes need a registration here or
     * those rows cannot be rendered.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(IssueDetail::class.java, object : AnkoType<IssueDetail, IssueDetailComponent>() {
            override fun onCreateComponent(parent: ViewGroup): IssueDetailComponent {
                // Hands the component this activity's LiveData and the activity itself as
                // LifecycleOwner, so its observers follow the activity's lifecycle.
                return IssueDetailComponent(issue, this@FeedbackDetailAct)
            }
        })
        register(IssueMessage::class.java, object : AnkoType<IssueMessage, MessageComponent>() {
            override fun onCreateComponent(parent: ViewGroup): MessageComponent {
                return MessageComponent()
            }
        })
        register(MessageTitle::class.java, object : AnkoType<MessageTitle, MessageTitleComponent>() {
            override fun onCreateComponent(parent: ViewGroup): MessageTitleComponent {
                return MessageTitleComponent()
            }
        })
    }
    /**
     * Assigned when onCreate builds the layout; displayInputDialog calls it after a successful
     * send, which is safe only because the reply bar that opens the dialog is created in the same
     * pass.
     */
    private lateinit var srl: SmartRefreshLayout
    /**
     * Holds the current page and page size read by both request builders, and is driven by
     * doRefresh, wrap and pageSubscribe.
     */
    private val helper = PageHelper2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole UI is built in code: a toolbar on top, then a relative layout in which the
        // refresh list sits above a reply bar aligned to the bottom.
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE
                title = "详情"
                backgroundColor = Color.WHITE
            }

            relativeLayout {
                // A generated id lets the refresh layout be placed above(id) before the reply bar
                // is declared; the bar later assigns itself this same id, and without it the list
                // would run under the bar.
                val id = View.generateViewId()

                srl = ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
                    setOnRefreshListener {
                        // A refresh clears the adapter first, then refreshReq rebuilds the whole
                        // list from detail plus first message page; the extra true argument is
                        // what distinguishes this pageSubscribe call from the load-more one below.
                        helper.doRefresh {
                            adapter.setData(null)
                            val single = refreshReq()
                            single.pageSubscribe(helper, true)
                        }
                    }

                    // Load-more fetches only further message pages for helper's current page; the
                    // detail card and title row are not requested again.
                    setOnLoadMoreListener {
                        val single = loadReq()
                        single.pageSubscribe(helper)
                    }

                    recyclerView {
                        layoutManager = LinearLayoutManager(context)
                        adapter = this@FeedbackDetailAct.adapter
                        // Connects the helper to this activity, the refresh layout and the
                        // adapter.
                        helper.wrap(this@FeedbackDetailAct, this@ankoView, this@FeedbackDetailAct, adapter = this@FeedbackDetailAct.adapter)
                    }.lparams {
                        width = matchParent
                        height = matchParent
                    }

                    // Starts the first refresh as soon as the layout exists, so the screen loads
                    // without a user pull; the refresh listener above is already set at this
                    // point.
                    autoRefresh()
                }.lparams {
                    width = matchParent
                    height = matchParent
                    above(id)
                }

                frameLayout {
                    setId(id)
                    backgroundColor = Color.WHITE
                    textView("回复…") {
                        makeBackground(Color.parseColor("#EBECF0"), radius = dip(16).toFloat())
                        horizontalPadding = dimen(R.dimen.h_margin)
                        textSizeDip = 14f
                        gravity = Gravity.CENTER_VERTICAL
                        minHeight = dip(32)

                        // The bar is only a styled text view acting as a hint; tapping it opens
                        // the input dialog rather than editing in place.
                        setOnClickListener {
                            displayInputDialog()
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(6)
                        bottomMargin = dip(16)
                        horizontalMargin = dimen(R.dimen.h_margin)
                    }

                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.lparams {
                        width = matchParent
                        height = dimen(R.dimen.line_size)
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    alignParentBottom()
                }
            }.lparams {
                width = matchParent
                height = matchParent
            }
        }
    }

    /**
     * 显示输入框
     */
    private fun displayInputDialog() {
        // The callback gets the typed text m and the dialog d; the message is sent with the
        // current user's id, or null when LoginInformation has no user. In the subscribe block the
        // dialog is dismissed and, 300 ms later, autoRefresh runs the refresh listener, which
        // clears the list and reloads detail and messages from scratch so the new reply appears.
        val dialog = InputDialog(this, "回复 客服") { m, d ->
            FeedbackApi.api.sendMessage(issueId, LoginInformation.user?.id, m).bindPrompt(this, false).fullSubscribe {
                d.dismiss()
                srl.postDelayed({
                    srl.autoRefresh()
                }, 300)
            }
        }
        dialog.show()
    }

    /**
     * 刷新请求
     */
    private fun refreshReq(): Single<List<Any>> {
        // Both requests run together; the combiner runs only after both succeed, and a failure of
        // either fails the whole Single, so a refresh never shows messages without their detail.
        // Example: a detail with 3 messages becomes [detail, title, m1, m2, m3], five rows; with
        // no messages it becomes [detail] alone, with no title row.
        return Single.zip(
                FeedbackApi.api.issueDetail(issueId),
                FeedbackApi.api.messageList(issueId, helper.mCurrentPage, helper.mPageSize).map { it.list ?: listOf() },
                BiFunction<IssueDetail, List<IssueMessage>, List<Any>> { a, b ->
                    val list = mutableListOf<Any>()

                    // Publishing here, inside the combiner, updates the header observers from the
                    // same response that supplies the detail row.
                    issue.updateValue(a)

                    list.add(a)

                    // The title row is added only when there is at least one message, so an issue
                    // without replies shows no empty "回复内容" header.
                    if (b.isNotEmpty()) {
                        list.add(MessageTitle())
                        list.addAll(b)
                    }

                    list
                }
        )
    }

    /**
     * 加载请求
     */
    private fun loadReq(): Single<List<IssueMessage>> {
        // Returns only message rows for helper's current page; a null list in the response becomes
        // an empty list, the same fallback refreshReq uses.
        return FeedbackApi.api.messageList(issueId, helper.mCurrentPage, helper.mPageSize).map { it.list ?: listOf() }
    }

    /**
     * Renders the issue card and the reporter block. All text is set by LiveData observers
     * registered once in onCreateView, not in bindView; bindView only fills the screenshot
     * container from the item it is given. Every view this component creates adds its own set of
     * observers to the shared LiveData.
     */
    class IssueDetailComponent(val issue: MutableLiveData<IssueDetail>, val lifecycle: LifecycleOwner) : IComponent<IssueDetail>() {

        /**
         * Points to the empty vertical layout created in onCreateView; bindView rebuilds its
         * children with the screenshots.
         */
        lateinit var container: LinearLayout

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            verticalLayout {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

                verticalLayout {
                    backgroundColor = Color.WHITE
                    horizontalPadding = dip(15)
                    topPadding = dip(15)
                    bottomPadding = dip(20)

                    textView {
                        textColorStr = "#222222"
                        textSizeDip = 16f
                        paint.isFakeBoldText = true

                        // LiveData passes its current value to a newly active observer, so a view
                        // created after refreshReq has published the detail still shows it.
                        issue.observe(lifecycle, Observer {
                            text = it.issueTypeDesc
                        })
                    }

                    textView {
                        textColorStr = "#222222"
                        textSizeDip = 14f

                        issue.observe(lifecycle, Observer {
                            text = it.issueDetail
                        })
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        topMargin = dip(10)
                        bottomMargin = dip(14)
                    }

                    relativeLayout {
                        textView {
                            textColorStr = "#88949C"
                            textSizeDip = 12f

                            issue.observe(lifecycle, Observer {
                                text = "发生时间：${it.issueTime}"
                            })
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            centerVertically()
                        }

                        textView {
                            padding = dip(4)
                            textSizeDip = 10f
                            setTextColor(Color.WHITE)

                            // Both the label and its rounded background color come from
                            // issueState, so each state shows its own color.
                            issue.observe(lifecycle, Observer {
                                val state = it.issueState

                                text = state.state

                                makeBackground(state.color, radius = 2f)
                            })
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            alignParentEnd()
                            centerVertically()
                        }
                    }

                    // Left empty at creation; bindView adds the screenshot title and image grid
                    // here.
                    container = verticalLayout {

                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(15)
                }

                // 提交人
                verticalLayout {
                    backgroundColor = Color.WHITE
                    bottomPadding = dip(20)

                    textView {
                        horizontalPadding = dip(15)
                        verticalPadding = dip(10)
                        textColorStr = "#222222"
                        textSizeDip = 14f
                        text = "上报人信息"
                    }

                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.lparams {
                        width = matchParent
                        height = dimen(com.dortano.haoban.common.R.dimen.line_size)
                    }

                    textView {
                        horizontalPadding = dip(15)
                        topPadding = dip(15)
                        textColorStr = "#222222"
                        textSizeDip = 14f

                        issue.observe(lifecycle, Observer {
                            // Each reporter field falls back to "--" through ifNullOrEmpty, so
                            // missing data shows a placeholder rather than a blank after the
                            // label.
                            text = "企业：${it.enterpriseName.ifNullOrEmpty("--")}"
                        })
                    }

                    textView {
                        horizontalPadding = dip(15)
                        topPadding = dip(10)
                        textColorStr = "#222222"
                        textSizeDip = 14f

                        issue.observe(lifecycle, Observer {
                            text = "所属部门/门店：${it.storeName.ifNullOrEmpty("--")}"
                        })
                    }

                    textView {
                        horizontalPadding = dip(15)
                        topPadding = dip(10)
                        textColorStr = "#222222"
                        textSizeDip = 14f

                        issue.observe(lifecycle, Observer {
                            text = "手机号：${it.contactPhone.ifNullOrEmpty("--")}"
                        })
                    }

                    textView {
                        horizontalPadding = dip(15)
                        topPadding = dip(10)
                        textColorStr = "#222222"
                        textSizeDip = 14f

                        issue.observe(lifecycle, Observer {
                            text = "微信：${it.wechatNumber.ifNullOrEmpty("--")}"
                        })
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(10)
                }
            }
        }

        /**
         * Returns early, adding nothing, when the detail has a null or empty image list.
         */
        override fun bindView(data: IssueDetail, position: Int) {
            val list = data.issueImageList

            if (list.isNullOrEmpty()) {
                return
            }

            // Cast to _LinearLayout so Anko's builder functions add children straight into the
            // container; removeAllViews comes first, so a second bind replaces the title and grid
            // instead of stacking another copy under them.
            with(container as _LinearLayout) {
                removeAllViews()

                textView {
                    textColorStr = "#222222"
                    textSizeDip = 14f

                    text = "问题截图"
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    topMargin = dip(20)
                    bottomMargin = dip(10)
                }

                // Each image gets a gray background, is loaded with the radius_1 corner radius,
                // and gets GridLayout params with dimenRatio 1f; the spacing is 8dp and columnNum
                // is set to 4 after the children are added.
                ankoView({ GridLayout(it) }, theme = 0) {
                    horizontalSpace = dip(8)
                    gravity = Gravity.START

                    list.forEach { item ->
                        imageView {
                            backgroundColor = Color.GRAY

                            val radius = dimen(R.dimen.radius_1).toFloat()

                            load(item, radius = radius)
                        }.layoutParams = GridLayout.LayoutParams(matchParent, wrapContent).apply {
                            dimenRatio = 1f
                        }
                    }

                    columnNum = 4
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }
            }
        }
    }

    /**
     * Draws one reply row: a 36dp rounded avatar beside the sender name, the message text and a
     * time line. The views are saved into lateinit fields in onCreateView, and bindView only sets
     * them.
     */
    class MessageComponent : IComponent<IssueMessage>() {

        lateinit var iv: ImageView
        lateinit var person: TextView
        lateinit var content: TextView
        lateinit var time: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                backgroundColor = Color.WHITE
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                padding = dip(16)

                iv = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP

                    // Rounds the avatar's outline with a 4dp radius instead of rounding the loaded
                    // bitmap.
                    RoundRectViewOutlineProvider.attach(this, dip(4))
                }.lparams {
                    width = dip(36)
                    height = dip(36)
                }

                verticalLayout {
                    person = textView {
                        textSizeDip = 14f
                        includeFontPadding = false
                    }

                    content = textView {
                        textSizeDip = 15f
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        topMargin = dip(8)
                    }

                    time = textView {
                        textSizeDip = 12f
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        topMargin = dip(10)
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    leftMargin = dip(12)
                }
            }
        }

        override fun bindView(data: IssueMessage, position: Int) {
            content.text = data.message
            person.text = data.personName
            // The time line joins the creation time and the message type with " · ".
            time.text = "${data.createTimeStr} · ${data.typeStr}"

            // Customer-service messages always show the fixed service drawable; other senders load
            // userImageUrl through loadClerkAvatar, with their name, or "--" when it is empty,
            // passed along with it.
            if (data.isCustomerServiceExecutive) {
                // 客服
                iv.setImageResource(R.drawable.ic_customer_service_executive)
            } else {
                iv.loadClerkAvatar(data.userImageUrl, data.name.ifNullOrEmpty("--"))
            }
        }
    }

    /**
     * Draws the static "回复内容" header row that refreshReq inserts between the detail card and the
     * messages; it carries no data, so bindView is empty.
     */
    class MessageTitleComponent : IComponent<MessageTitle>() {

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            verticalLayout {
                backgroundColor = Color.WHITE
                // MarginLayoutParams give a v_margin gap between this row and the detail card
                // above it.
                layoutParams = ViewGroup.MarginLayoutParams(matchParent, wrapContent).apply {
                    topMargin = dimen(R.dimen.v_margin)
                }

                textView("回复内容") {
                    verticalPadding = dimen(R.dimen.v_margin)
                    horizontalPadding = dimen(R.dimen.h_margin)
                    textSizeDip = 14f
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }

                view {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                }.lparams {
                    width = matchParent
                    height = dimen(com.dortano.haoban.common.R.dimen.line_size)
                }
            }
        }

        override fun bindView(data: MessageTitle, position: Int) {

        }
    }

    /**
     * A marker class with no fields: refreshReq adds an instance only so the adapter picks
     * MessageTitleComponent for that row.
     */
    class MessageTitle

    companion object {

        /**
         * Builds the intent from the HBApp context with the "issueId" extra that the lazy issueId
         * field reads, then launches it through the given navigator.
         */
        fun start(navigator: INavigator, issueId: String) {
            val intent = Intent(HBApp, FeedbackDetailAct::class.java)
            intent.putExtra("issueId", issueId)

            navigator.start(intent)
        }
    }
}
