/*
 * Renders each work trajectory record as one item_work_trajectory row. The WorkTrajectory
 * interface supplies the display strings that the layout binds to. RecordTrajectory adapts a
 * RecordHistory and computes every string on each read. Its two date properties share one
 * SimpleDateFormat and reset its pattern before formatting.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.RecordHistory
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.common.annotationEnum.ClerkHistoryStatus
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemWorkTrajectoryBinding
import java.text.SimpleDateFormat

class WorkTrajectoryAdapter : BaseAdapter<WorkTrajectoryAdapter.WorkTrajectory, ItemWorkTrajectoryBinding>(R.layout.item_work_trajectory) {

    override fun setData(viewBinding: ItemWorkTrajectoryBinding, data: WorkTrajectory, position: Int) {
        // Only the item whose first equal match in mDataSource is index 0 is marked selected.
        // indexOf compares with equals, and RecordTrajectory does not override it, so an item at
        // position 0 gives true and every later item gives false.
        viewBinding.trajectoryView.isSelected = mDataSource.indexOf(data) == 0
        viewBinding.trajectory = data
    }

    /**
     * 工作轨迹中一条记录的展示数据
     */
    interface WorkTrajectory {
        /**
         * 年份
         */
        val year: String

        /**
         * 日期
         */
        val date: String

        /**
         * 状态名称
         */
        val status: String

        /**
         * 岗位
         */
        val position: String
    }


    /**
     * 包装 RecordHistory 的实现
     */
    class RecordTrajectory(internal var recordHistory: RecordHistory) : WorkTrajectory {

        /**
         * One formatter is shared by year and date, and applyPattern mutates it. Each getter must
         * therefore set its own pattern immediately before format, or it would use whichever
         * pattern the other getter applied last.
         */
        internal var dateFormat: SimpleDateFormat = SimpleDateFormat.getInstance() as SimpleDateFormat

        override val year: String
            get() {
                dateFormat.applyPattern(getHBApp().getString(R.string.date_format_year))
                return dateFormat.format(recordHistory.historyDate)
            }
        override val date: String
            get() {
                dateFormat.applyPattern(getHBApp().getString(R.string.date_format_month_and_day))
                return dateFormat.format(recordHistory.historyDate)
            }

        override val status: String
            get() = ClerkHistoryStatus.getText(getHBApp(), recordHistory.historyStatus)

        override val position: String
            get() = recordHistory.groupName ?: ""
    }
}
