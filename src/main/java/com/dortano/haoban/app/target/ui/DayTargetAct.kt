/*
 * Shows one store's daily targets for a month as a pull-to-refresh list. The start method puts the
 * store id, store name and year-month into the intent, and the activity reads them lazily. The
 * refresh listener set in onCreate requests the day targets through listHttp, and a
 * RefreshCallback reports each load's status to mStatusAdapter. On success, bind gives each item a
 * month-day and weekday label plus a Monday flag. It then wraps a SingleTypeAdapter inside the
 * status adapter, and VH draws each row.
 */
package com.dortano.haoban.app.target.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.DayTargetModel
import com.dortano.haoban.app.target.repository.Api
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.StatusAdapter
import com.dortano.haoban.common.repository.http.RefreshCallback
import com.dortano.haoban.common.repository.http.listHttp
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.SingleTypeAdapter
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import kotlinx.android.synthetic.main.act_day_target.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DayTargetAct : BaseAct() {
    companion object {
        /**
         * The extra keys must match the ones the lazy properties read back. storeName is nullable,
         * and yearMonth is passed to the request unchanged.
         */
        fun start(activity: Activity, storeId: String, storeName: String?, yearMonth: String) {
            val intent = Intent(activity, DayTargetAct::class.java)
            intent.putExtra("storeId", storeId)
            intent.putExtra("storeName", storeName)
            intent.putExtra("yearMonth", yearMonth)
            activity.startActivity(intent)
        }

        /**
         * 默认日期文本颜色
         */
        private var defaultTextColor = 0xFF222222.toInt()
        /**
         * 周一日期文本颜色
         */
        private var firstDayOfWeekColor = 0xFF448CFA.toInt()
    }

    // 门店编码
    private val storeId: String? by lazy { intent["storeId"] }
    // 日期
    private val yearMonth: String? by lazy { intent["yearMonth"] }
    // 门店名称
    private val storeName: String? by lazy { intent["storeName"] }

    /**
     * Wraps the real list adapter and shows the empty or error view around it. Tapping the error
     * view starts a new refresh, which runs the same listener again.
     */
    private val mStatusAdapter: DefaultStatusAdapter<VH> = DefaultStatusAdapter<VH>().apply {
        emptyText = "暂无日指标数据"
        emptyImageRes = R.drawable.data_null_image
        onErrorClickListener = {
            refreshLayout.setToRefreshDirectly()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_day_target)
        toolbar.title = "${storeName}日指标"

        // 日期列表
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mStatusAdapter
        // The listener is registered before the setToRefreshDirectly call at the end of onCreate,
        // so the first load also goes through this request.
        refreshLayout.setOnRefreshListener(object: RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                listHttp<DayTargetModel> {
                    f = Api.get().queryDayTarget(storeId = storeId, yearMonth = yearMonth)
                    // The callback gets the refresh layout and status adapter, so it can end the
                    // refresh animation and set the list status for each outcome.
                    registerCallback(Int.MAX_VALUE, object: RefreshCallback<DayTargetModel>(refreshLayout, mStatusAdapter) {
                        override fun onError(t: Throwable) {
                            // A business error with code 200001 means the store has no day
                            // targets, so the list shows the empty view. Every other failure uses
                            // the base callback's error handling.
                            if (t is BizSubscriber.BizException && t.resp.errorCode == 200001) {
                                // 没有数据
                                mStatusAdapter.mRefreshStatus = StatusAdapter.RefreshStatus.EMPTY
                            } else {
                                super.onError(t)
                            }
                        }
                    })

                    // 成功后
                    doOnSuccess {
                        bind(it)
                    }
                }
            }
        })
        refreshLayout.setToRefreshDirectly()
    }

    /**
     * 请求后绑定数据
     */
    internal fun bind(dataList: List<DayTargetModel>) {
        // The formatters are local to this call, so no SimpleDateFormat instance is shared.
        // item.date must be in yyyy-MM-dd form, or parse throws.
        val sdfYMd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val sdfMd = SimpleDateFormat("MM-dd", Locale.CHINA)

        // 设置星期几的文本
        dataList.forEach {item ->
            val date = sdfYMd.parse(item.date)
            val calendar = Calendar.getInstance(Locale.CHINA).apply {
                time = date
            }
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 gives the 0–6 index
            // that getWeekDayStr expects. A Monday gives 2, so the index is 1, the label is "周一",
            // and isFirstDayOfWeek is true.
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val dateText = getWeekDayStr(dayOfWeek - 1)
            item.isFirstDayOfWeek = dayOfWeek == Calendar.MONDAY
            // The month-day goes on the first line and the weekday on the second, so the date cell
            // shows two lines.
            item.dateDisplay = sdfMd.format(date) + "\n" + dateText
        }

        // 绑定adapter
        mStatusAdapter.wrap(object : SingleTypeAdapter<VH, DayTargetModel>(dataList) {
            override fun onBind(holder: VH, item: DayTargetModel) {
                holder.bind(item)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                // Passes false so the row is not attached to the parent here. The RecyclerView
                // adds it itself.
                return VH(parent.inflate(R.layout.item_day_target, false))
            }
        })
    }

    /**
     * 根据星期几数字返回星期几字符串
     */
    private fun getWeekDayStr(num: Int): String {
        // bind only passes 0–6, so "未知" appears only for values outside that range.
        return when(num) {
            0 -> "周日"
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            else -> "未知"
        }
    }

    class VH(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        val tv_weight = itemView.findViewById<TextView>(R.id.tv_weight)
        val tv_target = itemView.findViewById<TextView>(R.id.tv_target)
        val tv_ratio = itemView.findViewById<TextView>(R.id.tv_ratio)

        fun bind(item: DayTargetModel) {
            // Even adapter positions get a white background and odd ones are transparent. So row 0
            // is white, row 1 is transparent, and so on.
            val isTwoPosition = adapterPosition % 2 == 0
            // 日期
            tv_date.apply {
                text = item.dateDisplay
                // All four cells share the same colour choice, so a Monday row is tinted across
                // its whole width.
                setTextColor(if (item.isFirstDayOfWeek) firstDayOfWeekColor else defaultTextColor)
            }

            // 阶段权重
            tv_weight.apply {
                text = item.weightValue.format("0.00")
                setTextColor(if (item.isFirstDayOfWeek) firstDayOfWeekColor else defaultTextColor)
            }

            // 日业绩目标
            tv_target.apply {
                text = item.dayPerformance.format("0.00")
                setTextColor(if (item.isFirstDayOfWeek) firstDayOfWeekColor else defaultTextColor)
            }

            // 日完成率
            tv_ratio.apply {
                // The rate is multiplied by 100 before formatting, so a stored fraction such as
                // 0.5 becomes 50 and then gets the "%" suffix.
                text = (item.dayCompleteRate * 100).format("0.00") + "%"
                setTextColor(if (item.isFirstDayOfWeek) firstDayOfWeekColor else defaultTextColor)
            }

            itemView.setBackgroundColor(if (isTwoPosition) Color.WHITE else Color.TRANSPARENT)
        }
    }
}
