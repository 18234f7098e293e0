/*
 * Shows the messages of one conversation collection and lets the user narrow them to the
 * conversations that share a filter title. The collection arrives as an intent extra. The selected
 * title and its conversations live in vm.currentType. Any change to it triggers an auto refresh,
 * whose listener asks the view model to reload. The view model answers through vm.msgs with a mode
 * plus a list, which is merged into the adapter. Database inserts for the shown conversations pull
 * in newer messages, and load-more pulls in older ones.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.message.hapi.MessageService
import com.dortano.haoban.message.mvvm.view.adapter.AssembleMessageAdapter2
import com.dortano.haoban.message.mvvm.view.layout.AssembleMessageLayout
import com.dortano.haoban.message.mvvm.viewmodel.AssembleViewModel
import com.pelveto.lib.dialog.ActionSheetDialog
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssembleMessageActivity : Base2Activity() {

    val vm by viewModel<AssembleViewModel>()

    val adapter by lazy { AssembleMessageAdapter2() }
    val layout by lazy { AssembleMessageLayout() }
    /**
     * Lazy, so it is only computed after loadData has filled vm.conversationCollection. Each key
     * becomes a dialog action, and its list is compared by equality with currentType's list to
     * mark it selected.
     */
    private val filters by lazy {
        vm.conversationCollection.conversationList.groupBy {
            it.filterTitle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadData()

        layout.setContentView(this)

        itemObserver()

        // Null business fields fall back to -1, empty strings or an empty JSONObject. A non-null
        // businessExt must be valid JSON, or the JSONObject constructor throws.
        adapter.action = { message ->
            MessageService().apply {
                bizJump(
                        bizType = message.businessType ?: -1,
                        bizId = message.businessRelationId ?: "",
                        ext = (message.businessExt?.let { JSONObject(it) }) ?: JSONObject(),
                        userId = LoginInformation.user?.id ?: "",
                        enterpriseId = LoginInformation.enterprise?.enterpriseId ?: "",
                        activity = this@AssembleMessageActivity
                )
            }
        }

        // Sets the initial selection to every conversation. The currentType observer registered in
        // itemObserver then starts the first auto refresh.
        vm.currentType.value = "全部通知" to vm.conversationCollection.conversationList

        // The first value picks how the list is merged: 0 replaces everything and ends the
        // refresh, 1 prepends, and anything else appends as a load-more page.
        vm.msgs.observe(this, Observer {
            when (it.first) {
                0 -> {
                    layout.srl.finishRefresh()
                    adapter.msgs.clear()
                    adapter.msgs.addAll(it.second)
                    adapter.notifyDataSetChanged()
                }
                1 -> {
                    adapter.msgs.addAll(0, it.second)
                    adapter.notifyItemRangeInserted(0, it.second.size)
                }
                else -> {
                    // A page shorter than 20 ends paging. For example, 12 returned items means no
                    // more data.
                    if (it.second.size < 20) {
                        layout.srl.finishLoadMoreWithNoMoreData()
                    } else {
                        layout.srl.finishLoadMore()
                    }
                    // The count is taken before addAll so the insert range starts at the old end.
                    // With 40 shown and 20 added, the range is positions 40 to 59.
                    val count = adapter.msgs.size
                    adapter.msgs.addAll(it.second)
                    adapter.notifyItemRangeInserted(count, it.second.size)
                }
            }
        })
    }

    private fun itemObserver() {
        IMMessageSQLHelper.observe(this, object : IMMessageSQLHelper.IMMessageTableObserver {
            override fun onUpdate(message: IMMessageEntity) {
                println("onUpdate")
            }

            override fun onInsert(messages: List<IMMessageEntity>) {
                println("onInsert,${messages.size}")
                val convs = vm.currentType.value?.second ?: listOf()
                // only react to messages of the conversations currently shown
                if (convs.any { it.conversationId == messages.firstOrNull()?.conversationId }) {
                    // Index 0 holds the newest message, because newer results are prepended. Its
                    // sendDate anchors loadAfter, and an empty list has no anchor, so currentType
                    // is invalidated instead.
                    val sendDate = adapter.msgs.firstOrNull()?.sendDate
                    if (sendDate != null) {
                        vm.loadAfter(sendDate)
                    } else {
                        vm.currentType.invalidate()
                    }
                }
            }
        })

        with(vm) {
            currentType.observe(this@AssembleMessageActivity, Observer {
                layout.srl.autoRefresh()
            })

        }

        with(layout) {
            // Reloads using the selected conversations, or an empty list when nothing is selected.
            srl.setOnRefreshListener { vm.invalidate(vm.currentType.value?.second ?: listOf()) }
            srl.setOnLoadMoreListener {
                // Uses the oldest shown message as the anchor, with 0 if its sendDate is null.
                // When the adapter is empty, no request is made.
                adapter.msgs.lastOrNull()?.apply {
                    vm.loadBefore(sendDate ?: 0L)
                }
            }
        }
    }

    private fun loadData() {
        vm.conversationCollection = intent.getParcelableExtra("conversationCollection")!!
    }

    fun startMessageSetting() {
        MessageSettingActivity.startMessageSetting(
                this,
                checkNotNull(vm.conversationCollection),
                null,
                vm.conversationCollection.getMessageTitle()
        )
    }

    fun showFilterDialog() {
        ActionSheetDialog.Builder(this)
                .setTitle("选择需要筛选的类型")
                .addAction("全部通知", vm.currentType.value?.second == vm.conversationCollection.conversationList) { dialog, item ->
                    if (!item.isSelected) {
                        vm.currentType.value = "全部通知" to vm.conversationCollection.conversationList
                    }
                    dialog.dismiss()
                }
                .apply {
                    filters.forEach { (t, u) ->
                        addAction(t, u == vm.currentType.value?.second) { dialog, item ->
                            if (!item.isSelected) {
                                vm.currentType.value = t to u
                            }
                            dialog.dismiss()
                        }
                    }
                }
                .build()
                .show()
    }

    companion object {
        fun startAssembleActivity(activity: Activity, conversation: ConversationCollection) {
            // Uses the same extra key that loadData reads.
            activity.startActivity<AssembleMessageActivity>("conversationCollection" to conversation)
        }
    }
}
