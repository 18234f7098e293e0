/*
 * Backs a single-field edit screen: type, content and title come from dataFlow, and validation
 * compares the content with originText. save, finish and clean are passed to the screen as UIEvent
 * values.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.function.mvvm.model.EditModel

class EditViewModel(application: Application, model: EditModel) : BaseViewModel<EditModel>(application, model) {

    var type = dataFlow.saveAndTransferSerializable<Int>("KEY_TYPE") as MutableLiveData<Int>
    var data = dataFlow.saveAndTransferSerializable<String>("KEY_CONTENT") as MutableLiveData<String>
    var title = dataFlow.saveAndTransferSerializable<String>("KEY_TITLE") as MutableLiveData<String>
    // Valid only once the content differs from the original text
    var validation: LiveData<ValidationResult> =
        Transformations.map<String, ValidationResult>(data) {
            // The lambda reads data.value rather than its argument, which holds the same string.
            // With originText "abc", content "abc" gives false and "abcd" gives true, and the
            // message is empty in both cases.
            if (data.value == originText) {
                return@map ValidationResult.obtain(false, "")
            } else {
                return@map ValidationResult.obtain(true, "")
            }
        }

    /**
     * Stays null until the screen sets it, and while it is null only a null content counts as
     * unchanged.
     */
    var originText: String? = null

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun save() {
        uiEvent.value = UIEvent.SAVE
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun clean() {
        uiEvent.value = UIEvent.CLEAN
    }

    enum class UIEvent {
        FINISH, SAVE, CLEAN
    }
}
