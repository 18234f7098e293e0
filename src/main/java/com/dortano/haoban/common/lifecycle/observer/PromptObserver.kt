package com.dortano.haoban.common.lifecycle.observer

import android.content.Context
import androidx.lifecycle.Observer
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.ui.dialog.Toast

/**
 * 加载时显示进度框，失败时提示错误，成功时提示并执行任务
 */
class PromptObserver(
        val ctx: Context,
        val handle: ((Throwable) -> Boolean)? = null,
        private val successTip: String? = null,
        private val task: ((t: Any?) -> Unit)? = null
) : Observer<State> {

    var dialog: ProgressDialog? = null

    /**
     * Type 0 opens a progress dialog. Any other type closes the current dialog before acting on
     * the state.
     */
    override fun onChanged(t: State?) {
        t ?: return
        when (t.type) {
            0 -> {
                dialog?.dismiss()
                val pd = ProgressDialog(ctx).apply {
                    show()
                }

                dialog = pd
            }

            else -> {
                dialog?.dismiss()
                dialog = null

                if (t.type == 2) {
                    // A missing handler, or one returning false, counts as unhandled. A handled
                    // error then shows nothing at all.
                    val handled = handle?.invoke(t.error!!) ?: false
                    if (!handled) {

                        Toast.makeErrorToast(ctx, t.error.getPromptMessage(), 0)
                                .show()

                        return
                    }
                }

                if (t.type == 1) {
                    if (!successTip.isNullOrEmpty()) {
                        Toast.makeText(ctx, successTip, 0).show()
                    }
                    // The task receives t.ext and runs even when successTip is null or empty.
                    task?.invoke(t.ext)

                }
            }
        }
    }
}
