/*
 * Opens the clerk list with the store and selected tasks; its callback makes the hosting activity
 * return RESULT_OK and finish.
 */
package com.dortano.haoban.call.task.ui.fm

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.dortano.haoban.call.task.ui.act.ClerkListAct
import com.dortano.haoban.common.extension.getNavigator

class SelectedTasksClickListener(
    private val textView: TextView,
    private val bid: Int,
    private val fm: TaskIndexFm
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ClerkListAct.start(textView.getNavigator(), fm.store, fm.selectedTasks, "选择移交") {
            // A detached fragment has no activity, so the callback then does nothing.
            fm.activity?.also {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

}
