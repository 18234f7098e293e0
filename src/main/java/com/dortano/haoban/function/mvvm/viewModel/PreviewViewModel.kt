/*
 * Fetches a preview for an enterprise id through the model, stores its text in preview, and emits
 * a FINISH event when finish is called.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.PreviewModel
import com.uber.autodispose.AutoDispose

class PreviewViewModel(application: Application, model: PreviewModel
) : BaseViewModel<PreviewModel>(application, model) {

    var preview = dataFlow.defaultSerializable<String>(KeyConst.KEY_PREVIEW)
    var uiEvent = SingleLiveEvent<PreviewViewModel.UIEvent>()

    /**
     * The subscription is disposed along with this view model; on error only the stack trace is
     * printed, so preview keeps its previous value.
     */
    fun loadPreview(enterpriseId: String) {
        model.getPreview(enterpriseId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                preview.postValue(it.toString())
            }, {
                it.printStackTrace()
            })
    }

    fun finish() {
        uiEvent.value = PreviewViewModel.UIEvent.FINISH
    }

    enum class UIEvent {FINISH}
}
