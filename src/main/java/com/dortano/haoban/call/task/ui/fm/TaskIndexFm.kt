/*
 * Shows a store's task list in a fragment, which is paged and can be refreshed. Query conditions
 * and an optional date range filter the list. newInstance packs the store, the conditions and the
 * selectable flag into the arguments, and the lazy properties read them back. During view creation
 * the list is built in one of two forms: a plain display list, or a list with a bottom bar for
 * selecting tasks in bulk. Both forms share one adapter and one PageHelper2. onActivityCreated
 * seeds args from the preselected conditions, and the date chooser and filter pop replace args
 * later. Each new args value reaches the observer set in bindPageHelper and starts a refresh.
 */
package com.dortano.haoban.call.task.ui.fm

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.QueryCondition
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.toArrayList
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.toast
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * 不可批量操作
 */
private const val NONE = 0

/**
 * 可批量操作
 */
private const val MANY = 1

class TaskIndexFm : Fragment() {
    companion object {
        /**
         * Conditions are copied to an ArrayList so the bundle can hold them as a parcelable list.
         * The store must be present, because reading store throws when it is missing.
         */
        fun newInstance(
            store: Store,
            conditions: List<QueryCondition>,
            selectable: Boolean = false
        ): TaskIndexFm =
            TaskIndexFm().apply {
                arguments = createBundleFromPairs(
                    "store" to store,
                    "selectable" to selectable,
                    "conditions" to conditions.toArrayList()
                )
            }
    }

    internal val store: Store by lazy {
        // Resolved lazily on first access, so the arguments must already be set by then.
        arguments?.getParcelable<Store>("store") ?: throw NullPointerException("store is NULL")
    }

    /**
     * 日期范围[dr] 和查询条件[params]
     */
    data class Date(
        val dr: DateRecord? = null,
        val params: String,
        val isConditionSelected: Boolean = false
    )

    /**
     * 日期 : 起始 - 截至, 日期类型[tag]
     */
    data class DateRecord(
        val startTime: Long,
        val endTime: Long,
        val tag: String
    )

    /**
     * 查询条件列表
     */
    internal val conditions: List<QueryCondition> by lazy {
        /**
         * A missing argument gives an empty list rather than null.
         */
        arguments?.getParcelableArrayList<QueryCondition>("conditions").orEmpty()
    }

    /**
     * 是否为可批量选择模式
     */
    internal val selectable: Boolean by lazy {
        arguments?.getBoolean("selectable", false) ?: false
    }

    /**
     * The same adapter instance is used by whichever list UI is built and by the page helper.
     */
    internal val adapter = MultiTypeAdapter()

    internal val helper = PageHelper2()

    /**
     * 查询参数
     */
    internal val args: MutableLiveData<Date> = MutableLiveData()

    /**
     * 是否全选
     */
    internal val isSelectedAll: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 可批量操作(NONE:默认,MANY:可批量操作)
     */
    internal val canAssign = MutableLiveData<Int>().apply { updateValue(NONE) }

    /**
     * 选中的任务列表
     */
    internal val selectedTasks = TaskIndexFmSelectedTasks(this)

    /**
     * 最大选中数量
     */
    internal val MAX_SELECTED_COUNT = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The filter tabs come first, then the selectable or display UI.
        return UI(TaskIndexFmOnCreateViewLayout(this)).view
    }

    /**
     * 创建展示型UI
     */
    internal fun createDisplayUI(parent: _LinearLayout) {
        // The refresh layout wraps a RecyclerView that fills it, and the helper is bound to this
        // refresh layout.
        parent.ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
            ankoView({ RecyclerView(it) }, theme = 0) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@TaskIndexFm.adapter
            }.layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            bindPageHelper(this)
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
    }

    /**
     * 创建可批量分配的UI
     */
    internal fun createSelectableUI(parent: _LinearLayout) {
        parent.relativeLayout {
            // The id is generated before the bar exists, so the list above can be anchored to it.
            // It is assigned to the bar later on.
            val bottomBar = View.generateViewId()
            ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
                ankoView({ RecyclerView(it) }, theme = 0) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@TaskIndexFm.adapter
                }.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                bindPageHelper(this)
            }.lparams(matchParent, matchParent) {
                // The list stretches from the top of the parent down to the bottom bar, so the bar
                // never covers the last rows.
                above(bottomBar)
                alignParentTop()
            }

            verticalLayout {
                backgroundColor = Color.WHITE
                id = bottomBar
                view {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
                frameLayout {
                    // 操作栏的左右边距
                    horizontalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()

                    ankoView({ _LinearLayout(it) }, theme = 0) {
                        orientation = LinearLayout.HORIZONTAL
                        centerVertical()
                        imageView(R.drawable.check_box) {
                        }.lparams(
                            (HBApp.resources.displayMetrics.widthPixels / 375f * 22).roundToInt(),
                            (HBApp.resources.displayMetrics.widthPixels / 375f * 22).roundToInt()
                        )
                        textView("全选") {
                            setTextSizeDip(16f)
                        }.lparams {
                            leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 14).roundToInt()
                        }

                        // 更改全选按钮的状态
                        isSelectedAll.observe(this@TaskIndexFm.viewLifecycleOwner, Observer {
                            // Child 0 is the check box image. A null value counts as not selected.
                            getChildAt(0).isSelected = it == true
                        })

                        setOnClickListener(SelectAllClickListener(bottomBar, this@TaskIndexFm))
                    }.lparams(height = matchParent)

                    textView {
                        // The padding is in dp converted to pixels. At density 3 this gives 60 px
                        // horizontal and 24 px vertical.
                        horizontalPadding = (HBApp.resources.displayMetrics.density * 20).roundToInt()
                        verticalPadding = (HBApp.resources.displayMetrics.density * 8).roundToInt()
                        textColor = Color.WHITE
                        backgroundResource = R.drawable.selector_bt_pretty_bg_corner
                        setTextSizeDip(12f)

                        // 更改批量操作按钮的状态
                        this@TaskIndexFm.canAssign.observe(this@TaskIndexFm.viewLifecycleOwner, DeselectCountObserver(this))

                        setOnClickListener(SelectedTasksClickListener(this, bottomBar, this@TaskIndexFm))

                    }.lparams {
                        // Keeps the button at the right end of the bar, centred vertically, while
                        // the select-all group stays at the start.
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }
                    .lparams(matchParent, matchParent)
            }.lparams(matchParent, (HBApp.resources.displayMetrics.density * 50).roundToInt()) {
                alignParentBottom()
            }
            lparams(matchParent, matchParent)
        }
    }


    /**
     * 筛选弹框
     */
    internal val slidePop: FilterSlidePop<QueryCondition> by lazy(TaskIndexFmSlidePop(this))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The Task row type depends on the mode and must be registered before the page helper
        // delivers data.
        if (selectable) {
            adapter.register(Task::class.java, SelectTaskAdapterType(this))
        } else {
            adapter.register(Task::class.java, DisplayTaskAdapterType(this))
        }

        // Builds a JSON object from the first status with selected == 1 in each condition. For
        // example, a condition with key "status" whose selected child has id 3 adds "status": 3.
        // Conditions with no selected status add nothing.
        arguments?.getParcelableArrayList<QueryCondition>("conditions")?.let { list ->
            val json = JSONObject()
            list.forEach { condition ->
                condition.statusList.firstOrNull { it.selected == 1 }?.let { child ->
                    json.put(condition.key, child.id)
                }
                // args is set once per condition, each time with the JSON built so far. If the
                // list is empty, args is never given a value here.
                args.value = Date(params = json.toString())
            }
        }
    }

    /**
     * 绑定分页加载与空数据展示
     */
    private fun bindPageHelper(srl: SmartRefreshLayout) {
        // autoRefresh is false, so the first load is started by the args observer below rather
        // than by the helper.
        helper.wrap2(
            owner = this,
            srl = srl,
            adapter = adapter,
            autoRefresh = false,
            req = BindPageHelperLambda(this),
            handleEmpty = {
                adapter.register(EmptyType.Option::class.java, EmptyType())
                adapter.setData(
                    arrayListOf(
                        EmptyType.Option(
                            "暂无话务任务~", R.drawable.record_null_image
                        )
                    )
                )
            }
        )
        // Observing with the view lifecycle means values set before the view is started are
        // delivered once, as the latest value, when it starts. Each later change triggers another
        // refresh.
        args.observe(viewLifecycleOwner, Observer {
            srl.autoRefresh()
        })
    }

    /**
     * 选择日期范围 dr -> startTime, endTime
     */
    internal fun selectDate() {
        // Nothing happens once the fragment is detached from its activity.
        activity?.let {
            ServiceFactory.alias(IH5ComponentService::class).dateChooser(
                activity = it,
                currentType = args.value?.dr?.tag ?: "2",
                minDate = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -24) }.timeInMillis,
                startDate = args.value?.dr?.startTime ?: System.currentTimeMillis(),
                endDate = args.value?.dr?.endTime ?: System.currentTimeMillis()
            ) { selection, startTime, endTime ->
                this.args.value = args.value?.copy(
                    dr = TaskIndexFm.DateRecord(
                        tag = selection,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            }
        }
    }

    /**
     * 筛选结果回调
     * [result]
     */
    internal fun filter(result: List<FilterSlidePop.Parent>) {
        val params = JSONObject()
        // Each parent's selected child adds its id under the parent's type. The result is true
        // once any parent has a non-zero index. For example, indexes [0, 2] give false, then true.
        val isConditionSelected = result.asSequence().fold(false) { selected, parent ->
            val currentIndex: Int = parent.childSelectedIndex // 当前选中的下标
            // childSelectedIndex must be a valid index into children.
            val s = parent.children[currentIndex]
            parent.childSelectedIndex = currentIndex
            params.put(parent.type, s.id)
            return@fold selected || currentIndex != 0
        }
        // The new args value keeps the current date range and triggers a refresh through the
        // observer.
        args.value = args.value?.copy(
            params = params.toString(),
            isConditionSelected = isConditionSelected
        )
    }

    fun invalidate() {
        // Goes through args so that anything this emits reaches the refresh observer set in
        // bindPageHelper.
        this.args.invalidate()
    }
}
