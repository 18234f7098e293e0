/*
 * Backs a form for adding a store. Each field is a LiveData bound through dataFlow under its own
 * key, per-field validators derive result LiveData from those fields, and formValidation merges
 * six of them into one result. addStore reads the current field values plus the ids held in
 * enterprise and crumb, sends them through the model, and routes the returned stream through
 * formStatusLiveData's transformer and AutoDispose tied to this view model. The view is told about
 * navigation and success only through UIEvent values on a SingleLiveEvent, and init sets the
 * starting phoneRegion.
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
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.phonebook.mvvm.model.StoreAddModel
import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class StoreAddViewModel(application: Application, model: StoreAddModel) : BaseViewModel<StoreAddModel>(application, model) {

    /**
     * enterprise and crumb are only read for their ids in addStore; if either holds null, a null
     * id is passed to the model.
     */
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    var crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)

    /**
     * 门店名称
     */
    var storeName: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_STORE_NAME)

    /**
     * 门店编码
     */
    var storeCode: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(ManageCenterConst.StoreAddConst.KEY_STORE_CODE)

    /**
     * 负责人名称
     */
    var headerName: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(ManageCenterConst.StoreAddConst.KEY_HEADER_NAME)

    /**
     * 负责人电话
     */
    var phoneNumber: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(ManageCenterConst.StoreAddConst.KEY_HEADER_PHONE)

    /**
     * 电话区域号
     */
    var phoneRegion: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(ManageCenterConst.StoreAddConst.KEY_HEADER_PHONE_REGION)

    /**
     * 负责人员工编码
     */
    var headerCode: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(ManageCenterConst.StoreAddConst.KEY_HEADER_CODE)

    /**
     * Built from storeName, the same field that storeNameValidation watches.
     */
    var groupValidation: LiveData<ValidationResult> = Validation.groupValidation(storeName)

    var storeNameValidation: LiveData<ValidationResult> = Validation.storeValidation(storeName)

    var storeCodeValidation: LiveData<ValidationResult> = Validation.storeCodeValidation(storeCode)

    var headerNameValidation: LiveData<ValidationResult> = Validation.staffValidation(headerName)

    /**
     * Depends on both phoneRegion and phoneNumber, so a change to either field can change this
     * result.
     */
    var headerPhoneValidation: LiveData<ValidationResult> = Validation.validatePhoneNumber(phoneRegion, phoneNumber)

    var headerCodeValidation: LiveData<ValidationResult> = Validation.staffCodeValidation(headerCode)

    /**
     * Aggregates all six field results into one value the view can watch for the whole form.
     */
    var formValidation: LiveData<ValidationResult> = Validation.validation(storeNameValidation, storeCodeValidation, groupValidation,
        headerNameValidation, headerPhoneValidation, headerCodeValidation)

    var formStatusLiveData = FormStatusLiveData()

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    fun init() {

        phoneRegion.value = "86"
    }

    @SuppressLint("CheckResult")
    fun addStore() {
        // Field values are read once when the call starts, so edits made while the request runs
        // are not sent; the eighth argument is always null here.
        model.addStore(enterprise.value?.enterpriseId, crumb.value?.id, storeCode.value, storeName.value, headerName.value,
            phoneNumber.value, headerCode.value, null, phoneRegion.value)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe(
                Action {
                    // postValue hands the event to the main thread, so it works even if completion
                    // arrives on another thread.
                    uiEvent.postValue(UIEvent.ADD_SUCCESS)
                },
                Consumer {
                    // Errors are only printed, and this callback sends no UIEvent, so the view
                    // gets no failure event from here.
                    it.printStackTrace()
                }
            )
    }

    fun selectRegion() {

        uiEvent.value = UIEvent.SELECT_REGION
    }

    fun selectGroup() {

        uiEvent.value = UIEvent.SELECT_GROUP
    }

    fun finish() {

        uiEvent.value = UIEvent.FINISH
    }

    /**
     * FINISH, SELECT_GROUP and SELECT_REGION come from the view's actions, while ADD_SUCCESS is
     * sent only after addStore completes.
     */
    enum class UIEvent {
        FINISH, SELECT_GROUP, SELECT_REGION, ADD_SUCCESS
    }
}
