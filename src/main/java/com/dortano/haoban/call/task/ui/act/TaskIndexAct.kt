/*
 * Shows the tasks for the selected store. Each time the store live data emits, it shows a loading
 * state, asks the API for the store's query conditions, and then shows either an error state or a
 * TaskIndexState built for that store and given the result. A response is used only if the live
 * data still holds the store that triggered it. TaskType and ViewHolder draw each Task as a list
 * row and pass row clicks to a supplied callback. Data bundles a store with optional tab indexes
 * and a date and time range.
 */
package com.dortano.haoban.call.task.ui.act

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.call.task.ui.state.TaskIndexState
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.ui.ErrorState
import com.dortano.haoban.common.ui.LoadingState
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.state.StateLayout

import io.reactivex.android.schedulers.AndroidSchedulers

class TaskIndexAct : AbstractAppIndex() {

    companion object {
        const val REQUEST_CODE_STORE = 1000

        val TASK_COMPARATOR = object : DiffUtil.ItemCallback<Task>() {
            override fun areItemsTheSame(oldItem: Task, newItem: Task)
                    = oldItem == newItem

            override fun areContentsTheSame(oldItem: Task, newItem: Task)
                    = oldItem.taskId == newItem.taskId
        }

    }

    override val trackName: String get() {
        return "page_enterTask"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_task_index)
        bindListener()


        // Both states are registered before the observer runs, so the first loading or error
        // option always has a view to map to.
        findViewById<StateLayout>(R.id.stateLayout).register(LoadingState.Option::class, LoadingState())
        // The retry action calls invalidate on the store live data rather than repeating the
        // request directly.
        findViewById<StateLayout>(R.id.stateLayout).register(ErrorState.Option::class, ErrorState({ mStoreLiveData.invalidate() }))

        // Runs once per store emission. Switching stores while a request is in flight leaves the
        // old request running, and the checks below discard its outcome.
        mStoreLiveData.observe(this, Observer { store ->
            findViewById<StateLayout>(R.id.stateLayout).mCurrentData = LoadingState.Option()
            Api.get().findQueryCondition(store.isManager, store.storeId, store.gicEnterpriseId)
                .result
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> if (mStoreLiveData.value == store) findViewById<StateLayout>(R.id.stateLayout).mCurrentData = ErrorState.Option(e) }
                .fullSubscribe {
                    // This is the same staleness check for success. For example, if store A is
                    // replaced by B before A's reply arrives, A's reply is dropped here.
                    if (mStoreLiveData.value != store) return@fullSubscribe
                    // Registration happens on each success so that the TaskIndexState receives the
                    // store whose data it will show.
                    findViewById<StateLayout>(R.id.stateLayout).register(TaskIndexState.Data::class, TaskIndexState(this, store), true)
                    findViewById<StateLayout>(R.id.stateLayout).mCurrentData = TaskIndexState.Data(it!!)
                }

        })
    }


    private fun bindListener(){
        findViewById<ImageView>(R.id.iv_switch_store).setOnClickListener {
            switchStore()
        }
    }

    class TaskType(
        val click: (Task) -> Unit
    ) :
        MultiTypeAdapter.IType<ViewHolder, Task> {

        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)
        }

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

            return ViewHolder(
                parent.inflate(
                    R.layout.item_ct_index,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Task) {
            holder.bind(item)
            // The listener is set on every bind, so a recycled row clicks through to the item it
            // now shows, not an earlier one.
            holder.itemView.setOnClickListener {
                click(item)
            }

        }
    }

    class ViewHolder(v: View) :
         RecyclerView.ViewHolder(v){
        val tv_1 = itemView.findViewById<TextView>(R.id.tv_1)
        val tv_3 = itemView.findViewById<TextView>(R.id.tv_3)
        val tv_4 = itemView.findViewById<TextView>(R.id.tv_4)
        val tv_0 = itemView.findViewById<TextView>(R.id.tv_0)

        fun  bind(task: Task){
            tv_1.text =task.title
            tv_3.text =task.taskDescription
            tv_4.text =task.createTime
            // Only the value 1 hides the marker. Any other value, for example 0, shows it.
            // INVISIBLE keeps the marker's space, so row text does not shift.
            tv_0.visibility = if (task.isCompleted == 1) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Only store is required. Every other field defaults to null, and all fields are mutable.
     */
    data class Data(
        var store: Store,
        var tab1SelectedIndex: Int? = null,
        var tab2SelectedIndex: Int? = null,
        var tab3SelectedIndex: Int? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null
    )

}
