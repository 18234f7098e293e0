package com.dortano.haoban.phonebook.mvvm.viewModel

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
import com.dortano.haoban.phonebook.mvvm.model.StaffAddModel
import com.uber.autodispose.AutoDispose

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * 添加成员的ViewModel
 */
class StaffAddViewModel(
    application: Application,
    model: StaffAddModel
) : BaseViewModel<StaffAddModel>(application, model) {

    /**
     * 门店Id
     */
    var storeId: MutableLiveData<String> =
        dataFlow.saveAndTransferSerializable(KeyConst.KEY_STORE_ID)

    /**
     * 企业信息
     */
    var enterprise: MutableLiveData<HBEnterprise> =
        dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    /**
     * 选择的部门
     */
    val crumb: MutableLiveData<BreadCrumb> =
        dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)

    /**
     * 成员姓名
     */
    var staffName: MutableLiveData<String> =
        dataFlow.saveAndTransferSerializable(KeyConst.KEY_STAFF_NAME)

    /**
     * 手机号区号
     */
    var phoneRegion: MutableLiveData<String> =
        dataFlow.saveAndTransferSerializable(KeyConst.KEY_COUNTRY_CODE)

    /**
     * 手机号
     */
    var phoneNumber: MutableLiveData<String> =
        dataFlow.saveAndTransferSerializable(KeyConst.KEY_PHONE_NUMBER)

    /**
     * 职位名称
     */
    var positionName: MutableLiveData<String> =
        dataFlow.saveAndTransferSerializable(ManageCenterConst.StaffAddConst.KEY_POSITION)

    /**
     * 是否设置为负责人
     */
    var isDepartmentHead: MutableLiveData<Boolean> =
        dataFlow.saveAndTransferSerializable(ManageCenterConst.StaffAddConst.KEY_IS_DEPARTMENT_HEAD)

    /**
     * 是否是管理员
     */
    var managerMode: MutableLiveData<Boolean> =
        dataFlow.saveAndTransferSerializable(ManageCenterConst.StaffAddConst.KEY_IS_MANAGER)

    /**
     * 职员姓名校验器
     */
    var staffValid: LiveData<ValidationResult> = Validation.staffValidation(staffName)

    /**
     * 手机号校验器
     */
    var phoneValid: LiveData<ValidationResult> =
        Validation.validatePhoneNumber(phoneRegion, phoneNumber)

    /**
     * 职位名称校验器
     */
    var positionValid: LiveData<ValidationResult> = Validation.positionValidation(positionName)

    /**
     * 添加结果
     */
    var addStaffResult: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * 页面事件
     */
    var uiEventSingleLiveEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    /**
     * 表单校验器
     */
    var formValidation: LiveData<ValidationResult> =
        Validation.validation(staffValid, phoneValid, positionValid)

    /**
     * 表单状态
     */
    var formStatusLiveData: FormStatusLiveData = FormStatusLiveData()

    /**
     * 保存成功事件
     */
    var saveSuccess: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * 保存失败
     */
    var saveError: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Defaults are set synchronously with value, so the phone validator sees region 86 before any
     * number is typed; cleanData restores these same three values and the two must be kept in
     * step.
     */
    init {
        //初始化区号
        phoneRegion.value = "86"
        //默认不是负责人
        isDepartmentHead.value = false
        //默认不是管理员
        managerMode.value = false
    }

    /**
     * 添加员工
     *
     * @param exitAfterSuccess 成功后是否退出
     */
    private fun addStaff(exitAfterSuccess: Boolean) {
        // Each argument is read from its LiveData at call time, so an unset enterprise, department
        // crumb or field is passed on as null. The Completable goes through the form status
        // transformer so form status follows the request, and AutoDispose ties the subscription to
        // the scope this ViewModel provides.
        model
            .addDepartmentStaff(
                enterprise.value?.enterpriseId,
                crumb.value?.id,
                isDepartmentHead.value,
                managerMode.value,
                positionName.value,
                staffName.value,
                phoneNumber.value,
                phoneRegion.value
            )
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe(object : CompletableObserver {
                // On success, the order is fixed: saveSuccess fires first, then either the page is
                // closed or the form is reset.
                override fun onComplete() {
                    saveSuccess.call()
                    // The flag is true when called from addStaffAndFinish and false from
                    // addStaffAndContinue.
                    if (exitAfterSuccess) {
                        //如果保存成功后退出,则退出
                        uiEventSingleLiveEvent.postValue(UIEvent.FINISH)
                    } else {
                        //如果保存成功后继续添加,则清空数据
                        cleanData()
                    }
                }

                // The Disposable is not kept here; the subscription's lifetime is left to the
                // AutoDispose binding above.
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    // Only the error is posted; the form is not reset, so the entered values
                    // remain for another attempt.
                    saveError.postValue(e)
                }
            })
    }

    /**
     * 清空数据
     */
    private fun cleanData() {
        // postValue applies values later on the main thread, so a read right after cleanData still
        // returns the old values until then. Store, enterprise and department are not cleared, so
        // the next staff member is added to the same department.
        staffName.postValue("")
        // Matches the init default, so the region shown after a reset is the same as on first
        // open.
        phoneRegion.postValue("86")
        phoneNumber.postValue("")
        positionName.postValue("")
        isDepartmentHead.postValue(false)
        managerMode.postValue(false)
    }

    /**
     * Saves the staff member and, on success, clears the personal fields so another can be entered
     * straight away.
     */
    fun addStaffAndContinue() {
        addStaff(false)
    }

    /**
     * Saves the staff member and, on success, posts FINISH to close the page.
     */
    fun addStaffAndFinish() {
        addStaff(true)
    }

    /**
     * 完成添加,退出当前页面
     */
    fun finish() {
        // Posts the same FINISH event that a successful save-and-exit posts, so the observer
        // cannot tell the two cases apart.
        uiEventSingleLiveEvent.postValue(UIEvent.FINISH)
    }

    /**
     * 选择部门
     */
    fun selectDepartment() {
        //页面事件:选择部门
        uiEventSingleLiveEvent.postValue(UIEvent.DEPARTMENT_SELECTION)
    }

    /**
     * 手机号区号选择,点击事件
     */
    fun phoneRegionClick() {
        // Unlike the other events this uses the value setter, which delivers at once but must be
        // called on the main thread.
        uiEventSingleLiveEvent.value = UIEvent.PHONE_AREA_CLICK
    }

    /**
     * 页面事件
     */
    enum class UIEvent {
        /**
         * 完成退出
         */
        FINISH,

        /**
         * 点击部门选择
         */
        DEPARTMENT_SELECTION,

        /**
         * 手机号区号点击
         */
        PHONE_AREA_CLICK,

        /**
         * 清空原有数据
         */
        CLEAN_DATA
    }
}
