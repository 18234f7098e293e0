/*
 * Collects a short written note for completing or giving up a task, sends it to the server, and
 * returns RESULT_OK to the screen that opened it. Callers open it through start, which puts the
 * type, task and optional clerk and brand ids into the intent; the lazy properties read them back
 * on first use. The toolbar title and the request sent both depend on type.
 */
package com.dortano.haoban.call.task.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.Toolbar

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.common.EmojiFilter
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAct
import kotlinx.android.synthetic.main.act_task_input.*

class TaskInputAct : BaseAct() {

    // A missing extra falls back to TYPE_COMPLETE.
    val type by lazy {
        intent.getIntExtra("type", TYPE_COMPLETE)
    }

    val task by lazy {
        // start always passes a non-null Task, and the click handler reads taskId and taskType
        // from it.
        intent.getParcelableExtra<Task>("task")
    }

    val brandId by lazy {
        intent.get("brandId")
    }

    val clerkId by lazy {
        intent.get("clerkId")
    }

    companion object {
        const val TYPE_COMPLETE = 0
        const val TYPE_CANCEL = 2

        /**
         * The activity is opened for a result, so the caller's onActivityResult receives
         * requestCode together with RESULT_OK after a successful request.
         */
        fun start(
            activity: Activity,
            type: Int = TYPE_COMPLETE,
            task: Task,
            requestCode: Int,
            clerkId: String? = null,
            brandId: String? = null
        ) {
            Intent(activity, TaskInputAct::class.java).apply {
                putExtra("type", type)
                putExtra("brandId", brandId)
                putExtra("clerkId", clerkId)
                putExtra("task", task)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_task_input)
        findViewById<Toolbar>(R.id.toolbar).apply {
            // TYPE_CANCEL and any other type show the give-up title.
            title = if (type == TYPE_COMPLETE) "完成任务" else "放弃任务"
        }

        bindListener()
    }

    private fun bindListener() {
        tv_cancel.setOnClickListener {
            onBackPressed()
        }

        // Assigning a new array replaces any input filters already set on the field, including
        // ones from the layout.
        input.filters = arrayOf(EmojiFilter())
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the current length over 200, so 12 characters reads "12/200"; four
                // characters leave the button disabled and five enable it.
                tv_count.text = "${s.length}/200"
                tv_complete.isEnabled = s.length >= 5
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


        })

        tv_complete.setOnClickListener {

            // Both requests send the trimmed note. Cancelling also sends clerkId and brandId,
            // either of which may be null, and the task's type.
            if (type == TYPE_COMPLETE) {
                simpleHttp<Boolean> {
                    f = Api.get().completedTask(task.taskId, input.trimString())

                    doOnEmptySuccess {
                        showToastMsg("恭喜你已经完成任务")
                        // The result is set before finish so the opener receives it; leaving
                        // through tv_cancel sets no result.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            } else {
                simpleHttp<Boolean> {
                    f = Api.get().cancelTask(task.taskId, input.trimString(), clerkId, brandId, task.taskType)

                    doOnEmptySuccess {
                        showToastMsg("任务放弃成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}
