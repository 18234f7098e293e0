/*
 * Binds a FormStatusLiveData to a Prompt. LOADING shows a loading dialog, SUCCESS dismisses it and
 * shows a success toast, and ERROR dismisses it and shows the stored errorMessage if there is one.
 * The deprecated overload uses the lifecycle owner as the Activity, while the other takes the
 * Activity separately.
 */
package com.dortano.haoban.common.mvvm.status.form

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.ui.dialog.Prompt

object FormObserver {
    @Deprecated("")
    fun observeFormLiveData(lifecycleOwner: LifecycleOwner?, liveData: FormStatusLiveData?) {
        // The cast throws if the owner is null or not an Activity, even when liveData is null.
        val prompt = Prompt(lifecycleOwner as Activity)
        liveData?.observe(lifecycleOwner, Observer { t: Int? ->
            when (t) {
                FormStatus.LOADING -> prompt.loading("loading")
                FormStatus.SUCCESS -> {
                    prompt.dismissLoading()
                    prompt.toast("操作成功")
                }
                FormStatus.ERROR -> {
                    prompt.dismissLoading()
                    liveData.errorMessage?.let { prompt.errorToast(it) }
                }
                else -> prompt.dismissLoading()
            }
        })

    }

    fun observeFormLiveData(
        lifecycleOwner: LifecycleOwner?,
        activity: ComponentActivity,
        liveData: FormStatusLiveData?
    ) {
        val prompt = Prompt(activity)
        // This throws if the owner is null, but only when liveData is non-null.
        liveData?.observe(lifecycleOwner!!, Observer { t: Int? ->
            when (t) {
                FormStatus.LOADING -> prompt.loading("loading")
                FormStatus.SUCCESS -> {
                    prompt.dismissLoading()
                    prompt.successToast("操作成功")
                }
                // There is no else branch, so a null value leaves the prompt unchanged.
                FormStatus.ERROR -> {
                    prompt.dismissLoading()
                    liveData.errorMessage?.let { prompt.errorToast(it) }
                }
            }
        })

    }
}
