/*
 * Shows one call task and lets the user act on it. The flow runs onCreate, then onRefresh, then
 * bind: Api loads a TaskDetailModel, and bind turns it into an ordered list of mixed items for a
 * freshly built MultiTypeAdapter. It also enables or disables the bottom actions and attaches
 * their listeners. Give up, complete, assign and callback each open another screen with a request
 * code, and onActivityResult refreshes the page when an OK result comes back. Two values are
 * shared between calls: mCallCount and a "last_call_time" extra written back into this activity's
 * own intent.
 */
package com.dortano.haoban.call.task.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.CallRespModel
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.call.task.model.GiveUpModel
import com.dortano.haoban.call.task.model.Order
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.call.task.repository.Api2
import com.dortano.haoban.call.task.ui.adapter.type.CallReturnType
import com.dortano.haoban.call.task.ui.adapter.type.GoodsHeader
import com.dortano.haoban.call.task.ui.adapter.type.GoodsTail
import com.dortano.haoban.call.task.ui.adapter.type.GoodsType
import com.dortano.haoban.call.task.ui.adapter.type.MemType
import com.dortano.haoban.call.task.ui.adapter.type.RecordFirstType
import com.dortano.haoban.call.task.ui.adapter.type.RecordLastType
import com.dortano.haoban.call.task.ui.adapter.type.RecordTailType
import com.dortano.haoban.call.task.ui.adapter.type.RecordType
import com.dortano.haoban.call.task.ui.adapter.type.ScoreHeader
import com.dortano.haoban.call.task.ui.adapter.type.ScoreTail
import com.dortano.haoban.call.task.ui.adapter.type.ScoreType
import com.dortano.haoban.call.task.ui.adapter.type.TaskType
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getNavigator
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.repository.http.IRefresh
import com.dortano.haoban.common.repository.http.StateLifecycleHelper
import com.dortano.haoban.common.repository.http.httpOfRefresh
import com.dortano.haoban.common.repository.http.httpOfStateLayout
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.BizAlertDialog
import com.dortano.haoban.common.widget.StateLayout
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.pelveto.lib.dialog.AlertDialog
import org.jetbrains.anko.startActivity
import java.util.LinkedList

/**
 * 话务任务详情
 */
class CallTaskDetailAct : BaseAct(), IRefresh {

    /**
     * Used only for the first, full-page load through the StateLayout. On success it hands the
     * model to bind, which installs its own pull-to-refresh listener for every later reload.
     */
    override fun onRefresh() {
        httpOfStateLayout<TaskDetailModel> {
            stateLayout = findViewById(R.id.stateLayout)
            f = Api.get().callTaskDetail(task.taskId)
            doOnSuccess {
                bind(it)
            }
        }
    }

    /**
     * 店铺
     */
    private val store by lazy {
        // May be null. Then tapping the member item does nothing, assigning stays inert, and
        // clerk, brand and store ids go to the requests as null.
        intent.getParcelableExtra<Store?>("store")
    }

    /**
     * Defaults to false when the caller passes nothing.
     */
    private val readOnly by lazy {
        intent.getBooleanExtra("readOnly", false)
    }

    /**
     * 任务详情
     */
    private val task by lazy {
        // Holds the Task given to start. Its taskId keys every request on this screen.
        intent.getParcelableExtra<Task>("task")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_call_task_detail)

        StateLifecycleHelper.attachErrorState(findViewById<StateLayout>(R.id.stateLayout).get(3), this)

        // Only onCreate triggers this load. Reloads after calls and activity results go through
        // the RefreshLayout instead.
        onRefresh()
    }


    /**
     * The adapter is only a MultiTypeAdapter once bind has run, so a screen whose load never
     * succeeded skips this. Only the TaskType handler from the latest bind receives onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        val rv = findViewById<RecyclerView>(R.id.rv) ?: return
        val adapter = rv.adapter
        if (adapter is MultiTypeAdapter) {
            adapter.getType(TaskType::class.java)?.onDestroy()
        }
    }

    /**
     * Counts call requests that succeeded in this activity instance, starting at 0. When the
     * server refuses give up or complete, 0 shows a prompt to call the member. Any higher count
     * shows a wait-and-retry message about two-way call delay.
     */
    private var mCallCount = 0

    /**
     * 数据绑定
     *
     */
    private fun bind(tdm: TaskDetailModel) {
        // Runs on every successful load. Listeners are therefore re-attached each time, and their
        // closures capture the newest tdm.
        if (readOnly || !tdm.isActive()) {
            disable()
        } else {
            bindListener(tdm)

            active()
        }

        val refreshLayout = findViewById<RefreshLayout>(R.id.refreshLayout)!!
        // Replaced on every bind, so pull-to-refresh always reloads the same taskId and rebinds.
        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                httpOfRefresh<TaskDetailModel> {
                    layout = refreshLayout
                    f = Api.get().callTaskDetail(task.taskId)
                    doOnSuccess {
                        bind(it)
                    }
                }
            }
        })

        // The order of adds is the order on screen: task card, records, member, score block, order
        // block, callback option.
        val list = LinkedList<Any>()

        list.add(
            TaskType.Task(
                title = tdm.title,
                taskDescription = tdm.taskDescription,
                taskStatus = tdm.taskStatus,
                lastTime = tdm.lastTime
            )
        )

        // The top-only radius is used whenever a record section follows, even an empty one. Only a
        // null taskRecordList gives the task card full rounded corners.
        var backgroundResource = R.drawable.shape_white_top_radius

        if (tdm.taskRecordList != null) {
            // pollFirst and pollLast remove items from the model's own list. Example: with
            // [a,b,c,d] this gives RecordFirst(a, true), then b and c, then RecordLast(d). With
            // [a] it gives RecordFirst(a, false) and RecordTail. With [] only RecordTail is added.
            val first = tdm.taskRecordList.pollFirst()
            if (first != null) {
                list.add(RecordFirst(first, tdm.taskRecordList.isNotEmpty()))
            }

            if (tdm.taskRecordList.isEmpty()) {
                list.add(RecordTail())
            } else {
                val last = tdm.taskRecordList.pollLast()
                // With exactly two records the list is empty after both polls, so only RecordFirst
                // and RecordLast appear.
                if (!tdm.taskRecordList.isEmpty()) {
                    list.addAll(tdm.taskRecordList)
                }
                last?.run {
                    list.add(RecordLast(this))
                }
            }
        } else {
            backgroundResource = R.drawable.shape_white_radius
        }

        // memberInfo is added even when records, scores and order are missing.
        list.add(tdm.memberInfo)

        // Header and comment tail appear whenever evaluation info exists. Score rows appear only
        // when orderScoreList is non-null, and an empty or null comment is replaced by fixed text.
        tdm.evaluateInfoVO?.run {
            list.add(ScoreHeader.Flag())

            orderScoreList?.run {
                list.add(ScoreType.Scores(this))
            }

            val content = if(evaluateContent.isNullOrEmpty()) "用户没有填写评语" else evaluateContent!!
            list.add(ScoreTail.Content(content))
        }

        // The header, every item in orderItemList, then the totals tail.
        tdm.orderInfoVO?.run {
            list.add(GoodsHeader.Header(orderNumber, clerkName, orderDate))
            list.addAll(orderItemList)
            list.add(GoodsTail.Tail(itemCount, payAmount))
        }

        // This depends only on task state, not on readOnly, so a read-only screen still offers the
        // early-finish option for a running task.
        if (!tdm.isAbandoned() && !tdm.isFinished()) {
            list.add(CallReturnType.CallReturnOption("客人未接电话后回拨"))
        }

        // A new adapter is built on each bind, so handlers registered by an earlier bind are
        // dropped.
        val adapter = MultiTypeAdapter().apply {
            val padding2 = dimen(R.dimen.padding_2)

            register(TaskType.Task::class.java, TaskType(backgroundResource))
            register(RecordFirst::class.java, RecordFirstType())
            register(TaskDetailModel.TaskRecord::class.java, RecordType())
            register(RecordLast::class.java, RecordLastType())
            register(
                TaskDetailModel.Mem::class.java,
                MemType(this@CallTaskDetailAct, if (list.last().javaClass == TaskDetailModel.Mem::class.java) padding2 else 0) {
                    store?.run {
                        ServiceFactory.alias(ICustomerService::class).startDetail(
                            navigator = getNavigator(),
                            store = this,
                            memberId = it.memberId,
                            source = "话务任务"
                        )
                    }
                }
            )
            register(RecordTail::class.java, RecordTailType())

            register(ScoreHeader.Flag::class.java, ScoreHeader())
            register(ScoreType.Scores::class.java, ScoreType())
            register(ScoreTail.Content::class.java, ScoreTail())

            register(GoodsHeader.Header::class.java, GoodsHeader())
            register(Order.Goods::class.java, GoodsType())

            register(CallReturnType.CallReturnOption::class.java, CallReturnType {
                // Confirming opens ForceFinishTaskAct. An OK result falls into the else branch of
                // onActivityResult and reloads the page.
                AlertDialog.Builder(this@CallTaskDetailAct)
                    .setTitle("客人未接电话回拨，是否提前完成任务？")
                    .setNegativeButton("取消") {
                        it.dismiss()
                    }
                    .setPositiveButton("确定并填写理由") {
                        it.dismiss()
                        ForceFinishTaskAct.start(ActivityNavigator(this@CallTaskDetailAct), task.taskId, REQUEST_CODE_FORCE_FINISH)
                    }
                    .build()
                    .show()
            })

            register(
                GoodsTail.Tail::class.java,
                GoodsTail(if (list.last().javaClass == GoodsTail.Tail::class.java) padding2 else 0)
            )

            setData(list)
        }

        val rv = findViewById<RecyclerView>(R.id.rv)!!
        rv.adapter = adapter
    }

    /**
     * Called only for an active, non-read-only task. Give up and complete each ask the server
     * first and only open the next screen when it allows.
     */
    private fun bindListener(tdm: TaskDetailModel) {
        findViewById<TextView>(R.id.tv_give_up).setOnClickListener {
            simpleHttp<GiveUpModel> {
                // A false status blocks give up. The dialog text uses the response's
                // trafficGiveupTimes as the number of contacts required.
                f = Api.get().canGiveUpJudge(task.taskId, store?.brandId, task.taskType)
                doOnSuccess {
                    if (!it.status) {
                        if (mCallCount == 0) {
                            AlertDialog.Builder(this@CallTaskDetailAct)
                                .setTitle("暂不能完成任务")
                                .setMessage("请尝试联系会员\n联系${it.trafficGiveupTimes}次后，方可放弃任务")
                                .setNegativeButton("暂不联系") {
                                    it.dismiss()
                                }
                                .setPositiveButton("联系会员") {
                                    it.dismiss()
                                    // Goes through the call button's own handler, so its phone
                                    // check, 30-second throttle and confirm dialog all still
                                    // apply.
                                    findViewById<TextView>(R.id.tv_call).performClick()
                                }
                                .build()
                                .show()
                        } else {
                            AlertDialog.Builder(this@CallTaskDetailAct)
                                .setTitle("暂不能完成任务")
                                .setMessage("双向呼叫可能存在延时，请稍候再试")
                                .setPositiveButton("知道了") {
                                    it.dismiss()
                                }
                                .build()
                                .show()
                        }
                    } else {
                        with(store) {
                            // The store's clerkId and brandId are passed as null when no store was
                            // given.
                            GiveUpTaskAct.start(this@CallTaskDetailAct, task, REQUEST_CODE_GIVE_UP, this?.clerkId, this?.brandId)
                        }
                    }
                }
            }
        }


        findViewById<FrameLayout>(R.id.fl_complete).setOnClickListener {
            simpleHttp<Boolean> {
                // The response is a plain Boolean; false blocks completion and shows the same
                // two-way choice as give up.
                f = Api.get().canCompleteJudge(task.taskId)
                doOnSuccess {
                    if (!it) {
                        if (mCallCount == 0) {
                            AlertDialog.Builder(this@CallTaskDetailAct)
                                .setTitle("暂不能完成任务")
                                .setMessage("与会员电话沟通后，方可完成任务")
                                .setNegativeButton("暂不联系") {
                                    it.dismiss()
                                }
                                .setPositiveButton("联系会员") {
                                    it.dismiss()
                                    findViewById<TextView>(R.id.tv_call).performClick()
                                }
                                .build()
                                .show()
                        } else {
                            AlertDialog.Builder(this@CallTaskDetailAct)
                                .setTitle("暂不能完成任务")
                                .setMessage("双向呼叫可能存在延时，请稍候再试")
                                .setPositiveButton("知道了") {
                                    it.dismiss()
                                }
                                .build()
                                .show()
                        }
                    } else {
                        with(store) {
                            TaskInputAct.start(
                                this@CallTaskDetailAct,
                                0,
                                task = task,
                                requestCode = REQUEST_CODE_COMPLETE,
                                clerkId = this?.clerkId,
                                brandId = this?.brandId
                            )
                        }
                    }
                }
            }
        }

        findViewById<FrameLayout>(R.id.fl_assign).setOnClickListener {
            // Does nothing without a store or for a user who is not store manager. taskType 1 is
            // labelled as a call task; any other value is labelled as a bad review.
            store?.run {
                if (isStoreManager()) {
                    ChooseClerkAct.start(
                        activity = this@CallTaskDetailAct,
                        taskName =  if(task.taskType == 1) "话务任务" else "不良评价",
                        storeId = storeId,
                        executiveClerkId = tdm.executiveClerkId,
                        mainClerkId = tdm.memberInfo.mainClerkId,
                        requestCode = REQUEST_CODE_CLERK
                    )
                }
            }
        }

        findViewById<TextView>(R.id.tv_call).setOnClickListener {
            val phoneNumber = tdm.memberInfo.phoneNumber
            if (phoneNumber.isNullOrEmpty()) {
                showToastMsg("没有获取到该用户的电话号码")
                return@setOnClickListener
            }

            // Read from this activity's own intent. It defaults to 0, so the first tap always
            // passes. Example: a call at time t blocks taps until t+30 s, and a tap at t+31 s goes
            // through.
            val lastCallTime = intent.getLongExtra("last_call_time", 0)
            if (System.currentTimeMillis() - lastCallTime < 30 * 1000) {
                showToastMsg("拨打过于频繁，请稍后")
                return@setOnClickListener
            }

            // The number has already been checked non-empty. Only the positive button places the
            // call, after the dialog is dismissed.
            BizAlertDialog(this).apply {
                message = tdm.memberInfo.phoneNumber ?: ""
                subTitle = tdm.memberInfo.getMemberName().ifNullOrEmpty("--")
                title = "话务任务"
                imageUrl = tdm.memberInfo.imgUrl
                negativeButtonText = "暂不拨打"
                positiveButtonText = "立即拨打"
                positiveListener = {
                    dismiss()
                    sendCall(tdm.memberInfo.phoneNumber)
                }
            }.show()
        }
    }

    /**
     * Asks the server to start a two-way call for this task. On success it bumps mCallCount,
     * stamps the throttle time and refreshes so the new record appears. A failed request leaves
     * both values untouched, so it does not start the 30-second wait.
     */
    private fun sendCall(phoneNumber: String) {
        simpleHttp<CallRespModel> {
            f = Api.get().telTaskCall(task.taskId, store?.clerkId, store?.brandId, store?.storeId, phoneNumber)
            doOnSuccess {
                mCallCount++
                intent.putExtra("last_call_time", System.currentTimeMillis())

                showToastMsg("双向呼叫已成功发送，请注意手机来电")
                findViewById<RefreshLayout>(R.id.refreshLayout).setToRefreshDirectly()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed child screens change nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val refreshLayout = findViewById<RefreshLayout>(R.id.refreshLayout) ?: return

        when (requestCode) {
            REQUEST_CODE_CLERK -> {
                // Without a "clerk" extra nothing happens. Otherwise the task moves from the
                // store's clerk to the chosen clerk and the page reloads once the request
                // succeeds.
                val clerk = data?.getParcelableExtra<Clerk>("clerk") ?: return
                Api2.instance
                    .taskTransfer(task.taskId, store?.clerkId, clerk.clerkId)
                    .bindPrompt(this)
                    .fullSubscribe {
                        refreshLayout.setToRefreshDirectly()
                        showToastMsg("指派成功")
                    }
            }
            else -> {
                // Give up, complete and force-finish results only need a reload.
                refreshLayout.setToRefreshDirectly()
            }
        }
    }

    /**
     * Used for read-only or inactive tasks. Complete and assign are greyed and unhooked. Give up
     * is only disabled. Call loses its styled background for a flat grey.
     */
    private fun disable() {
        disableTextView(
            findViewById<TextView>(R.id.tv_complete),
            findViewById<TextView>(R.id.tv_assign)
        )

        findViewById<FrameLayout>(R.id.fl_complete).setOnClickListener(null)
        findViewById<FrameLayout>(R.id.fl_assign).setOnClickListener(null)

        findViewById<TextView>(R.id.tv_give_up).run {
            isEnabled = false
        }

        findViewById<TextView>(R.id.tv_call).run {
            isEnabled = false
            setBackgroundColor(disableColor)
            setOnClickListener(null)
        }
    }

    /**
     * Runs after bindListener, so the listeners are already attached. Assign is tinted active only
     * for a store manager on a writable screen, while complete, give up and call are always
     * enabled here.
     */
    private fun active() {
        activeTextView(findViewById<TextView>(R.id.tv_complete))

        val st = store
        val tvAssign = findViewById<TextView>(R.id.tv_assign)
        if (!readOnly && st != null && st.isStoreManager()) {
            activeTextView(tvAssign)
        } else {
            disableTextView(tvAssign)
        }

        findViewById<TextView>(R.id.tv_give_up).run {
            isEnabled = true
        }

        findViewById<TextView>(R.id.tv_call).run {
            isEnabled = true
            setBackgroundResource(R.drawable.shape_bt_pretty_bg)
        }
    }

    /**
     * Only the top compound drawable (index 1) is tinted. A TextView without a top drawable is
     * left completely unchanged, including its enabled state and listener.
     */
    private fun disableTextView(vararg tvs: TextView) {
        for (tv in tvs) {
            val drawable = tv.compoundDrawables[1]
            if (drawable != null) {
                val wrap = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrap, disableColor)
                tv.run {
                    isEnabled = false
                    setOnClickListener(null)
                    setCompoundDrawablesWithIntrinsicBounds(null, wrap, null, null)
                    setTextColor(disableColor)
                }
            }
        }
    }

    /**
     * Same top-drawable rule as disableTextView. It never sets a click listener; those come from
     * bindListener.
     */
    private fun activeTextView(vararg tvs: TextView) {
        for (tv in tvs) {
            val drawable = tv.compoundDrawables[1]
            if (drawable != null) {
                val wrap = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrap, activeColor)
                tv.run {
                    isEnabled = true
                    setCompoundDrawablesWithIntrinsicBounds(null, wrap, null, null)
                    setTextColor(color(R.color.default_text_color))
                }
            }
        }
    }


    companion object {

        /**
         * Starts the screen from an Activity with the three extras read lazily above.
         */
        fun start(activity: Activity, task: Task, store: Store? = null, readOnly: Boolean = false) =
            activity.startActivity<CallTaskDetailAct>(
                "store" to store,
                "task" to task,
                "readOnly" to readOnly
            )

        /**
         * Same extras, but the Intent is built on the application context and launched through the
         * navigator.
         */
        fun start(navigator: INavigator, task: Task, store: Store? = null, readOnly: Boolean = false) {
            navigator.start(
                Intent(getHBApp(), CallTaskDetailAct::class.java).apply { from(
                    "store" to store,
                    "task" to task,
                    "readOnly" to readOnly
                ) }
            )
        }

        /**
         * Only REQUEST_CODE_CLERK has its own branch in onActivityResult; the other three just
         * reload.
         */
        const val REQUEST_CODE_CLERK = 1000
        const val REQUEST_CODE_GIVE_UP = 1001
        const val REQUEST_CODE_COMPLETE = 1002
        const val REQUEST_CODE_FORCE_FINISH = 1003

        /**
         * Grey used for disabled text, icons and the call button background.
         */
        val disableColor = Color.parseColor("#A5AFB8")

        /**
         * Tint for active top icons; active text uses default_text_color instead.
         */
        val activeColor = Color.parseColor("#657184")

    }

    /**
     * lineVisible is false when the task has exactly one record, since nothing follows it.
     */
    data class RecordFirst(
        val rec: TaskDetailModel.TaskRecord,
        val lineVisible: Boolean = true
    )

    /**
     * Wraps the final record when there are at least two.
     */
    data class RecordLast(
        val rec: TaskDetailModel.TaskRecord
    )

    /**
     * A data-less marker, added when there are zero records or one.
     */
    class RecordTail

}
