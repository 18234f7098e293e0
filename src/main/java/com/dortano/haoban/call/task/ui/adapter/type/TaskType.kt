/*
 * Binds a task row with its title, its description and a status or time-left line, and runs a
 * once-per-second countdown for one active task. All holders of this type share one main-looper
 * Handler, one CountdownTask and the isCountdownStarted flag. A bind starts the countdown only
 * while the flag is clear, and it points the task at the row whose item matches the countdown.
 * Recycling any holder removes the pending callback and clears the flag.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class TaskType(private val resId: Int) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, TaskType.Task> {

    data class Task(
        val title: String,
        val taskDescription: String,
        val taskStatus: Int,
        val lastTime: Long
    ) {

        fun isActive(): Boolean {
            return taskStatus == 1
        }

        /**
         * Statuses 2 and 5 map to one fixed label and status 3 to another; any other status,
         * active or not, falls back to formatTime(lastTime).
         */
        fun getTaskStatusDesc(): String {
            return when (taskStatus) {
                2, 5 -> "已完成"
                3 -> "已放弃"
                else -> {
                    formatTime(lastTime)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onDestroy()
    }

    private var task: CountdownTask? = null

    private val H = Handler(Looper.getMainLooper())

    // Refreshes the remaining time once per second until the deadline passes
    inner class CountdownTask(val time: Long) : Runnable {

        lateinit var target: TextView

        // Each run posts itself again one second later until the deadline is earlier than now; it
        // then writes the overdue label and stops posting.
        override fun run() {
            val now = System.currentTimeMillis()
            if (time < now) {
                target.text = "已逾期未完成"
            } else {
                target.text = formatTime(time)
                H.postDelayed(this, 1000)
            }
        }
    }

    fun onDestroy() {
        H.removeCallbacks(task)
        isCountdownStarted = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Task) {
        holder.itemView.findViewById<TextView>(R.id.tv_title).apply {
            text = item.title
        }

        holder.itemView.findViewById<TextView>(R.id.tv_desc).apply {
            text = item.taskDescription
        }

        holder.itemView.findViewById<TextView>(R.id.tv_time).apply {
            text = item.getTaskStatusDesc()
        }

        if (shouldCountdown(item)) {
            task = CountdownTask(item.lastTime)
            // The first tick comes one second after bind, because bind has already written the
            // formatted time.
            H.postDelayed(task, 1000)
            isCountdownStarted = true
        }

        // Assigned only when the bound item is the one being counted down, so the single shared
        // countdown writes into the holder currently showing that item.
        if (item.isActive() && task?.time == item.lastTime) task?.target = holder.itemView.findViewById(R.id.tv_time)
    }

    private var isCountdownStarted = false

    private fun shouldCountdown(item: Task): Boolean {
        // A task is counted down only if it is active, its deadline is still ahead and no
        // countdown is already running.
        return item.isActive() && item.lastTime > System.currentTimeMillis() && !isCountdownStarted
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.item_task_info, false)
        v.setBackgroundResource(resId)
        return object : RecyclerView.ViewHolder(v) {
        }
    }

    companion object {

        fun formatTime(time: Long): String {
            val lastTime = time - System.currentTimeMillis()

            return if (lastTime < 0L) {
                "已逾期未完成"
            } else {
                // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                // example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, and any
                // leftover milliseconds are dropped.
                val d = 24 * 60 * 60 * 1000L
                val day = lastTime / d
                val left = lastTime % d

                val h = 60 * 60 * 1000L
                val hour = left / h
                val leftH = left % h

                val m = 60 * 1000L
                val min = leftH / m
                val leftM = leftH % m

                val sec = leftM / 1000L

                "逾期剩余时长：${day}天${hour}小时${min}分${sec}秒"
            }
        }
    }
}
