/*
 * Backs a department settings screen: it loads one department's detail, holds the editable form
 * state, validates it, and submits an update or a delete. The enterprise, crumb, managers and
 * parentDepartment values are saved and restored through dataFlow under KeyConst keys, while the
 * detail and visibility lists are filled by loadDepartmentSettings. updateDepartment reads the
 * same fields back, so edits made by other screens through these LiveData values are what gets
 * sent. User actions reach the view as single-fire UIEvent values, and each network failure has
 * its own Throwable event. crumb, and for load and update also enterprise, must hold a value
 * before those calls, or checkNotNull throws IllegalStateException.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.phonebook.mvvm.model.ManagementModel
import com.uber.autodispose.AutoDispose

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

import java.util.ArrayList

/**
 * The view observes uiEvent to open pickers, dialogs or navigation. Pickers write their results
 * back into the matching LiveData fields, which the validations and updateDepartment then read.
 */
class DepartmentSettingViewModel(
        application: Application,
        model: ManagementModel
) : BaseViewModel<ManagementModel>(application, model) {
    /**
     * 企业信息
     */
    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    /**
     * 当前查询部门信息
     */
    val crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable<BreadCrumb>(KeyConst.KEY_BREAD_CRUMB)
    /**
     * 部门详情中的管理员列表
     */
    var managers: MutableLiveData<ArrayList<HBStaff>> = dataFlow.saveAndTransferSerializable<ArrayList<HBStaff>>(KeyConst.KEY_DEPARTMENT_MANAGER_LIST)
    /**
     * 部门详情
     */
    val department = MutableLiveData<HBDepartment>()
    /**
     * 管理员名称列表，用于表单验证
     */
    var staffList: LiveData<String>? = Transformations.map(managers) {
        // Maps the manager list to one comma-separated string for staffValidation, for example
        // managers named A and B give "A,B", and a null list gives "". Every manager must have a
        // non-null staffName, or the map throws NullPointerException.
        it?.joinToString(separator = ",") {
            (it.staffName!!)
        } ?: ""
    }
    /**
     * 上级组织信息
     */
    var parentDepartment: MutableLiveData<HBDepartment> = dataFlow.saveAndTransferParcelable<HBDepartment>(KeyConst.KEY_PARENT_DEPARTMENT)
    /**
     * 仅指定员工可见人员列表
     */
    var departmentAllowStaffList = MutableLiveData<List<HBStaff>>()
    /**
     * 不可见人员列表
     */
    var departmentNoPreClerkList = MutableLiveData<List<HBStaff>>()
    /**
     * 指定部门人员可见
     */
    var departmentAllowDepartmentList = MutableLiveData<List<HBDepartment>>()
    /**
     * 仅指定员工可见人员列表
     */
    var staffAllowStaffList = MutableLiveData<List<HBStaff>>()
    /**
     * 不可见人员列表
     */
    var staffNoPreClerkList = MutableLiveData<List<HBStaff>>()
    /**
     * 指定部门人员可见
     */
    var staffAllowDepartmentList = MutableLiveData<List<HBDepartment>>()
    /**
     * 事件流
     */
    var uiEvent = SingleLiveEvent<UIEvent>()
    /**
     * 表单状态
     */
    var formStatusLiveData = FormStatusLiveData()

    /**
     * Requests sent to the view. The view model only emits them; the view decides what dialog or
     * picker each one opens.
     */
    enum class UIEvent {
        BACK_CLICK,
        ENSURE_DELETE,
        DELETE_SUCCESS,
        UPDATE_SUCCESS,
        SELECT_DEPARTMENT_LEADER,
        SELECT_OF_GROUP,
        SELECT_VISIBLE_STAFFS_FORBIDDEN,
        SELECT_VISIBLE_STAFFS,
        SELECT_VISIBLE_DEPARTMENT_FORBIDDEN,
        SELECT_VISIBLE_DEPARTMENT
    }

    /**
     * Each failure goes to its own event, so the view can tell an update, delete or load error
     * apart without inspecting the Throwable.
     */
    var updateFailed = SingleLiveEvent<Throwable>()
    var deleteFailed = SingleLiveEvent<Throwable>()
    var loadFailed = SingleLiveEvent<Throwable>()

    /**
     * 点击删除
     */
    fun ensureDeleteDepartment() {
        // Only asks the view to confirm; the actual delete runs when the view then calls
        // deleteDepartment.
        uiEvent.value = UIEvent.ENSURE_DELETE
    }

    /**
     * 确认删除部门
     */
    fun deleteDepartment() {
        // Throws IllegalStateException when no crumb is set, so the id passed below comes from a
        // present crumb.
        checkNotNull(crumb.value)
        // The form-status transformer exposes the request's progress and result through
        // formStatusLiveData. AutoDispose ends the subscription with this view model's scope, so
        // no callback fires after it is cleared.
        model.deleteDepartment(crumb.value?.id)
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                        uiEvent.value = UIEvent.DELETE_SUCCESS
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        deleteFailed.value = e
                    }
                })
    }

    /**
     * 加载当前部门详情信息
     */
    fun loadDepartmentSettings() {
        checkNotNull(crumb.value)
        checkNotNull(enterprise.value)
        model.loadDepartmentDetail(crumb.value?.id, enterprise.value?.enterpriseId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            // 拿到详情以后，再处理页面展示
                            parentDepartment.value = HBDepartment().also { hbDepartment ->
                                hbDepartment.departmentName = it.department?.parentName
                                // The parent is rebuilt from the detail's parentName and parentId
                                // only; its other fields stay at their defaults, and
                                // parentNameValidation re-runs on this new value.
                                hbDepartment.departmentId = it.department?.parentId
                            }
                            department.value = it.department
                            // Copying into a new ArrayList gives managers the type it is declared
                            // with, and setting it re-triggers the staffList mapping and
                            // managerNameValidation.
                            managers.value = ArrayList(it.managerList)

                            // visibleType picks which set of lists is filled. For example, type 1
                            // fills the department lists and type 2 the staff lists, while any
                            // other type leaves both sets as they were.
                            if (department.value?.visibleType == 1) {
                                departmentAllowDepartmentList.value = it.allowDeptList
                                departmentAllowStaffList.value = it.allowClerkList
                                departmentNoPreClerkList.value = it.noPreCherkList
                            }
                            if (department.value?.visibleType == 2) {
                                staffAllowDepartmentList.value = it.allowDeptList
                                staffAllowStaffList.value = it.allowClerkList
                                staffNoPreClerkList.value = it.noPreCherkList
                            }
                        },
                        {
                            // Load errors are logged and passed to loadFailed.
                            it.printStackTrace()
                            // Setting the event on the main-thread LiveData lets the view show the
                            // load error once, even across configuration changes.
                            loadFailed.value = it
                        }
                )
    }

    fun backClick() {
        uiEvent.value = UIEvent.BACK_CLICK
    }

    /**
     * 部门名称
     */
    var departmentNameValidation = Validation.departmentValidation(Transformations.map(crumb, { it.name }))

    /**
     * 上级部门名称
     */
    var parentNameValidation = Validation.departmentValidation(Transformations.map(parentDepartment, { it.departmentName }))

    /**
     * 管理员名称
     */
    var managerNameValidation = Validation.staffValidation(staffList as LiveData<String>)

    /**
     * 整个提交按钮
     */
    var formValidation = Validation.validation(
            departmentNameValidation,
            managerNameValidation,
            parentNameValidation
    )

    /**
     * 点击保存
     */
    fun updateDepartment() {
        // Both checks throw IllegalStateException before any request is built, so an update never
        // goes out without a department id and enterprise id.
        checkNotNull(crumb.value)
        checkNotNull(enterprise.value)
        // The visibility lists sent are those of the department's visible type: 1 the department
        // lists, 2 the staff lists; any other type sends none.
        val type = department.value?.visibleType
        // If the matching lists were never loaded or set, null is passed rather than an empty
        // list. For example, type 2 with no staff lists sends null for all three.
        val noPreClerks = if (type == 1) departmentNoPreClerkList.value else if (type == 2) staffNoPreClerkList.value else null
        val allowClerks = if (type == 1) departmentAllowStaffList.value else if (type == 2) staffAllowStaffList.value else null
        val allowDepartments = if (type == 1) departmentAllowDepartmentList.value else if (type == 2) staffAllowDepartmentList.value else null
        // mapNotNull drops any entry whose id is null, so a list of three staff with one missing
        // staffId sends two ids. The name comes from crumb, not from department.
        model.updateDepartment(
                crumb.value?.name,
                parentDepartment.value?.departmentId,
                managers.value?.mapNotNull { it.staffId },
                noPreClerks?.mapNotNull { it.staffId },
                allowClerks?.mapNotNull { it.staffId },
                allowDepartments?.mapNotNull { it.departmentId },
                type,
                crumb.value?.id,
                enterprise.value?.enterpriseId
        )
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe(object : CompletableObserver {
                    // Only the event is sent on success; the view decides whether to go back or
                    // reload.
                    override fun onComplete() {
                        uiEvent.value = UIEvent.UPDATE_SUCCESS
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        updateFailed.value = e
                    }
                })
    }

    /**
     * These select methods only emit the picker request; the chosen staff or departments come back
     * into the matching LiveData fields through the view.
     */
    fun selectDepartmentHead() {
        uiEvent.value = UIEvent.SELECT_DEPARTMENT_LEADER
    }

    fun selectDepartmentParent() {
        uiEvent.value = UIEvent.SELECT_OF_GROUP
    }

    fun selectVisibleStaff() {
        uiEvent.value = UIEvent.SELECT_VISIBLE_STAFFS
    }

    fun selectVisibleStaffForbidden() {
        uiEvent.value = UIEvent.SELECT_VISIBLE_STAFFS_FORBIDDEN
    }

    fun selectVisibleDepartment() {
        uiEvent.value = UIEvent.SELECT_VISIBLE_DEPARTMENT
    }

    fun selectVisibleDepartmentForbidden() {
        uiEvent.value = UIEvent.SELECT_VISIBLE_DEPARTMENT_FORBIDDEN
    }
}
