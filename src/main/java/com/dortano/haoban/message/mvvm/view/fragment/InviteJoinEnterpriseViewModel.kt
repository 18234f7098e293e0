/*
 * Loads the details of one join request, identified by an audit id, and submits the user's audit
 * decision on it. onStart fetches the details, and the response fills the enterprise, staff, role
 * and auditStatus LiveData. pageStatusLiveData follows that load, while formStatusLiveData follows
 * the audit submission. handleUserAudit sends the decision and, on success, emits a one-time
 * FINISH event. Both requests are tied to this ViewModel through AutoDispose, and failures are
 * only printed.
 */
package com.dortano.haoban.message.mvvm.view.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.AuditStatus
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.Role
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.message.mvvm.model.InviteJoinEnterpriseModel
import com.dortano.haoban.message.mvvm.model.api.response.UserDetailResponse
import com.uber.autodispose.AutoDispose

class InviteJoinEnterpriseViewModel(application: Application, model: InviteJoinEnterpriseModel) :
    BaseViewModel<InviteJoinEnterpriseModel>(application, model) {

    /**
     * findUserDetail passes this value even when it is null. handleUserAudit asserts it is
     * non-null, so it throws if no id was supplied.
     */
    var auditId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_AUDIT_ID)

    var pageStatusLiveData = PageStatusLiveData()
    var formStatusLiveData = FormStatusLiveData()

    /**
     * These four fields start from the dataFlow defaults under their keys and are overwritten by
     * each successful findUserDetail.
     */
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.defaultParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    var staff: MutableLiveData<HBStaff> = dataFlow.defaultParcelable<HBStaff>(KeyConst.KEY_STAFF)
    var role: MutableLiveData<String> =  dataFlow.defaultSerializable<String>(KeyConst.KEY_ROLE)
    var auditStatus: MutableLiveData<AuditStatus> = dataFlow.defaultParcelable<AuditStatus>(KeyConst.KEY_AUDIT_STATUS)

    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * The details are fetched again every time onStart runs, so returning to the screen refreshes
     * them.
     */
    override fun onStart() {
        findUserDetail()
    }

    fun findUserDetail(){
        model.findUserDetail(auditId.value)
            .compose(pageStatusLiveData.formStatusTransformer())
            .`as`(AutoDispose.autoDisposable<UserDetailResponse>(this))
            .subscribe({
                enterprise.value = it.enterprise
                staff.value = it.applyUser
                // Only the first role code is shown. A null or empty list leaves the role as it is.
                it.applyUserRoleCodeList?.firstOrNull()?.let { code ->
                    role.value = Role.getRoleName(getApplication(), code)
                }
                // The audit status shown comes from employeeClerkAuditing in the response.
                auditStatus.value = it.employeeClerkAuditing
            },{
                // On failure all four fields keep their previous values.
                it.printStackTrace()
            })
    }

    fun handleUserAudit(auditStatus: Int){
        // The id is force-unwrapped here, so auditId must be set before this is called.
        model.handleUserAudit(auditId.value!!, auditStatus)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                // postValue is used, so this is safe to call from a background thread, and
                // SingleLiveEvent delivers FINISH once.
                uiEvent.postValue(UIEvent.FINISH)
            },{
                it.printStackTrace()
            })
    }

    enum class UIEvent {
        FINISH
    }
}
