/*
 * Backs a form for adding a staff member to a store, using the same pattern: field LiveData bound
 * through dataFlow, validators derived from them, and a combined formValidation. phoneRegion is
 * bound with superSerializable under a country-code key and a request code, while the other fields
 * use saveAndTransferSerializable. save and saveAndExit both call addStoreStaff, which sends the
 * field values and the enterprise and crumb ids through the model. On success, save clears the
 * form for another entry and saveAndExit sends FINISH. Failures are only printed.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.key.RequestCodeConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.phonebook.mvvm.model.StoreAssistantAddModel
import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class StoreAssistantAddViewModel(application: Application, model: StoreAssistantAddModel) : BaseViewModel<StoreAssistantAddModel>(application, model) {

    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    /**
     * 员工姓名
     */
    var staffName: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_STAFF_NAME)

    var crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)

    /**
     * 电话区域号
     */
    var phoneRegion: MutableLiveData<String> = dataFlow.superSerializable(KeyConst.KEY_COUNTRY_CODE, RequestCodeConst.REQUEST_FOR_COUNTRY_CODE)

    /**
     * 电话号码
     */
    var phoneNumber: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_PHONE_NUMBER)

    /**
     * 岗位
     */
    var position: MutableLiveData<String> = dataFlow.saveAndTransferSerializable("KEY_POSITION")

    /**
     * 代码
     */
    var code: MutableLiveData<String> = dataFlow.saveAndTransferSerializable("KEY_CODE")

    var nameValid: LiveData<ValidationResult> = Validation.staffValidation(staffName)

    var phoneValid: LiveData<ValidationResult> = Validation.validatePhoneNumber(phoneRegion, phoneNumber)

    var positionValid: LiveData<ValidationResult> = Validation.positionValidation(position)

    var codeValid: LiveData<ValidationResult> = Validation.staffCodeValidation(code)

    /**
     * Combines the name, phone and code results; positionValid is exposed on its own and is not
     * part of this result.
     */
    var formValidation: LiveData<ValidationResult> = Validation.validation(nameValid, phoneValid, codeValid)

    var formStatusLiveData = FormStatusLiveData()

    var uiEvent = SingleLiveEvent<UIEvent>()

    @SuppressLint("CheckResult")
    fun addStoreStaff(exit: Boolean) {

        // Values are read once when the request starts; the enterprise and crumb ids become null
        // if those LiveData are empty.
        model.addStoreStaff(enterprise.value?.enterpriseId, staffName.value, phoneNumber.value,
            position.value, code.value, crumb.value?.id, phoneRegion.value)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe(
                Action {

                    // exit is true when called from saveAndExit and false when called from save.
                    if (exit) {

                        finish()
                    } else {

                        cleanData()
                    }
                },
                Consumer {
                    // Only printed, with no UIEvent, so the form keeps its values after a failure.
                    it.printStackTrace()
                }
            )
    }

    fun init() {

        phoneRegion.value = "86"
    }

    private fun cleanData() {

        // Resets every entry field and restores phoneRegion to the default that init sets, so the
        // next entry starts like a fresh form. enterprise and crumb are kept, so further staff are
        // added under the same enterprise and crumb.
        staffName.value = ""
        phoneRegion.value = "86"
        phoneNumber.value = ""
        position.value = ""
        code.value = ""
    }

    fun selectRegion() {

        uiEvent.value = UIEvent.SELECT_REGION
    }

    fun save() {

        addStoreStaff(false)
    }

    fun saveAndExit() {

        addStoreStaff(true)
    }

    fun finish() {

        uiEvent.value = UIEvent.FINISH
    }

    /**
     * Only raises the event; the chosen store is not stored by this view model.
     */
    fun selectStore() {

        uiEvent.value = UIEvent.SELECT_STORE
    }

    enum class UIEvent {
        FINISH, SELECT_REGION, SELECT_STORE
    }
}
