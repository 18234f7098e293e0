/*
 * Shows the user's chat conversations from MessageViewModel.conversations as a list, and opens the
 * right chat screen when a row is tapped. The list is refreshed by pull-to-refresh, by onResume
 * while the fragment is visible, by enterprise changes and by every insert into the IM message
 * table; each new emission replaces the adapter's data. A tap is routed by the type of the
 * conversation's latest message: member chats first ask the server whether chatting is allowed,
 * normal chats fetch the other participant's group detail, and all other types open an aggregated
 * view. A private divider narrows each line to the row's own line views and draws none under the
 * empty state.
 */
package com.dortano.haoban.message.mvvm.view.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.api.ISearchService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.FragmentNavigator
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.LocalConversation
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.FragmentMessageBinding
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.IMGroupDetail
import com.dortano.haoban.message.mvvm.model.api.response.TemplateEnable
import com.dortano.haoban.message.mvvm.view.activity.AssembleMessageActivity
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.item.ConversationLayout
import com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel

import com.tencent.bugly.crashreport.CrashReport

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class MessageFragment : BaseFragment<FragmentMessageBinding, MessageViewModel>(MessageViewModel::class) {

    /**
     * One adapter is shared by three places: initView registers its item types, lazyInitData
     * replaces its data, and the row remove callback edits that data in place.
     */
    val adapter = MultiTypeAdapter()

    /**
     * Retrofit is looked up in Koin only when the API is first used, which happens when a row is
     * tapped, not when the fragment is created.
     */
    val messageApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(
            MessageApi::class.java
        )
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_message,
            container,
            false
        )
        // The view model is bound before the root is returned, so layout expressions can use it
        // from the first layout pass.
        binding.viewModel = mViewModel
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(Divider())

        // Only pull-to-refresh is enabled because the observer always delivers the full list;
        // there is no paging.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        // The spinner started here is stopped only by finishRefresh in the conversations observer,
        // so each refresh relies on invalidate producing a new emission.
        binding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.invalidate()
        }

        binding.searchBar.setOnClickListener {
            ServiceFactory.alias(ISearchService::class).start(FragmentNavigator(this))
        }

        adapter.register(LocalConversation::class.java, object : AnkoType<LocalConversation, IComponent<LocalConversation>>(){
            override fun onCreateComponent(parent: ViewGroup): IComponent<LocalConversation> {
                // Three callbacks are passed: a tap opens the conversation, remove deletes a row,
                // and the trailing lambda toggles pinning, where a stick status of 1 sends false
                // (unpin) and any other value sends true.
                return ConversationLayout(viewLifecycleOwner, {
                    onConversationCollectionClick(it)
                }, remove = { cons, index ->
                    try {
                        (adapter.data as? MutableList<Any>)?.removeAt(index)
                        // The row is removed from the list and the removal is announced before the
                        // view model delete runs. If removeAt throws, for example index 5 on a
                        // list of size 5, the delete is skipped and the size and index are
                        // reported to Bugly.
                        adapter.notifyItemRemoved(index)
                        mViewModel.deleteMessage(cons)
                    } catch (e: Exception) {
                        CrashReport.postCatchedException(
                            RuntimeException(
                                "首页会话删除失败," +
                                        "size=${adapter.data?.size}," +
                                        "index=$index",
                            )
                        )
                    }
                }) { conVersation, index ->
                        mViewModel.stickMessage(conVersation, conVersation.getStickStatus() != 1)
                }
            }

        })
        // The empty-state option is registered so the single placeholder item set in lazyInitData
        // can be shown.
        adapter.register(EmptyType.Option::class.java, EmptyType())

        return binding.root
    }

    @SuppressLint("AutoDispose")
    fun onConversationCollectionClick(conversation: ConversationCollection) {
        // Only the latest entry of the collection decides which screen opens.
        val latestConversation = conversation.latest
        if (latestConversation.messageType == MessageType.GIC_MEMBER) {
            val cid = latestConversation.conversationId
            // When canChat is false or null, the template check decides the result: if templates
            // are enabled, the response is copied with chatFlag 7, otherwise it is passed on
            // unchanged.
            val single = messageApi
                .chatAbleState(
                    LoginInformation.enterprise?.enterpriseId,
                    cid
                )
                .flatMap { response ->
                    if (response.canChat != true) {
                        messageApi
                            .isTemplateEnable(cid)
                            .onErrorReturn {
                                // If the template request fails, it is treated as "not enabled",
                                // so the chat screen still opens with the original response.
                                TemplateEnable(0, null)
                            }
                            .map {
                                if (it.isEnable()) {
                                    response.copy(
                                        chatFlag = 7
                                    )
                                } else {
                                    response
                                }
                            }
                    } else {
                        Single.just(response)
                    }
                }

            // If the chain fails, the error is only printed and no screen is opened.
            single.bindPrompt(activity)
                .subscribe({
                    // Missing fields fall back to chatFlag -1, countdown 0 and canChat false.
                    ChatConversationActivity.startCustomConversation(
                        requireActivity(),
                        conversation = latestConversation,
                        chatFlag = it.chatFlag ?: -1,
                        chatCountdown = it.chatCountdown ?: 0,
                        canChat = it.canChat ?: false
                    )
                }, { e ->
                    e.printStackTrace()
                })
        } else if (latestConversation.messageType == MessageType.NORMAL) {
            // The participants of the conversation are loaded, and the first one whose accountId
            // differs from the logged-in user's id is chosen. If every participant matches, first
            // throws. That error, like any other here, is replaced by an IMGroupDetail with empty
            // fields, so the chat still opens with blank group text and name.
            IMCenter.imCenter
                .loadUserInfoByConversation(latestConversation.conversationId)
                .flatMap { userInfoEntities: List<UserInfoEntity> ->
                    messageApi.imGroupDetail(
                        LoginInformation.enterprise?.enterpriseId,
                        // 取另外一个人的用户 id
                        userInfoEntities.first {
                            it.accountId != LoginInformation.user?.id
                        }.accountId
                    )
                }
                .onErrorResumeNext(
                    Single.just(
                        IMGroupDetail(
                            "",
                            "",
                            ""
                        )
                    )
                )
                .bindPrompt(
                    requireActivity()
                )
                .subscribe({
                    ChatConversationActivity.startChatConversation(
                        requireActivity(),
                        latestConversation,
                        it.groupText(),
                        it.name
                    )
                }, {

                })
        } else {
            // 功能聚合会话
            AssembleMessageActivity.startAssembleActivity(requireActivity(), conversation)
        }
    }

    companion object {
        /**
         * The arguments bundle is empty; the fragment reads nothing from it here.
         */
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private class Divider: SimpleDividerDecoration(HBApp) {
        override fun getBounds(
            l: Int,
            t: Int,
            r: Int,
            b: Int,
            child: View,
            parent: RecyclerView
        ): Rect? {
            // When the child has no containing view holder, the default bounds are used.
            parent.findContainingViewHolder(child)?.let {
                when(it){
                    is AnkoViewHolder<*, *> -> {
                        when(val component = it.component){
                            is ConversationLayout ->{
                                // For conversation rows, the line runs from the left edge of
                                // lineLView to the right edge of lineRView. The given top and
                                // bottom are kept.
                                return super.getBounds(
                                    component.lineLView.left,
                                    t,
                                    component.lineRView.right,
                                    b,
                                    child,
                                    parent
                                )
                            }
                            else -> return super.getBounds(l, t, r, b, child, parent)
                        }
                    }
                    else -> when(it.itemViewType){
                        // A non-Anko holder whose view type equals the identity hash of the
                        // EmptyType.Option class gets null bounds, which leaves it without a line.
                        System.identityHashCode(EmptyType.Option::class.java) ->
                            // 空页面不画分割线
                            return null
                        else -> return super.getBounds(l, t, r, b, child, parent)
                    }
                }
            } ?: run {
                return super.getBounds(l, t, r, b, child, parent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden instances, such as inactive tabs, skip the refresh on resume.
        if (isVisible) {
            mViewModel.invalidate()
        }
    }

    override fun lazyInitData() {
        super.lazyInitData()

        mViewModel.conversations.observe(viewLifecycleOwner) {
            binding.smartRefreshLayout.finishRefresh()
            // Each pair becomes a LocalConversation built from its first and second values. The
            // result is copied into an ArrayList, which lets the remove callback's cast to a
            // mutable list succeed.
            if (it.isNotEmpty()) {
                adapter.setData(
                    ArrayList(
                        it.map {
                            LocalConversation(
                                it.first,
                                it.second
                            )
                        }
                    )
                )
            } else {
                // An empty result is replaced by a single placeholder item, so the list is never
                // blank.
                adapter.setData(
                    arrayListOf(
                        EmptyType.Option(
                            "暂无聊天记录",
                            resId = R.drawable.notice_null_image
                        )
                    )
                )
            }
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        // This observer is tied to the fragment itself, not to its view. Only SCAN is handled, by
        // opening the capture screen; every other event is ignored.
        mViewModel.uiEvent.observe(this) {
            when (it) {
                MessageViewModel.UIEvent.SCAN -> {
                    // 开启扫一扫
                    CaptureActivity.start(requireActivity())
                }
                else -> {}
            }
        }

        mViewModel.mEnterpriseLiveData.observe(viewLifecycleOwner) {
            // 企业信息变化时自动刷新
            binding.smartRefreshLayout.autoRefresh()
        }

        // The table observer lives as long as the view. Any batch of inserted messages reloads the
        // whole list.
        IMMessageSQLHelper.observe(
            viewLifecycleOwner,
            object : IMMessageSQLHelper.IMMessageTableObserver {
                override fun onInsert(messages: List<IMMessageEntity>) {
                    // 不管发送还是接收消息，我们这里都可以收到消息
                    // 一旦有消息、群消息进来，我们就重新刷新一下会话列表
                    mViewModel.invalidate()
                }

                // Updates to existing messages do not refresh the list.
                override fun onUpdate(message: IMMessageEntity) {
                }

            }
        )
    }
}
