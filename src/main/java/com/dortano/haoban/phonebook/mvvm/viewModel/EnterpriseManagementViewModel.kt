/*
 * Backs the enterprise management screen. Most click handlers only post a UIEvent through a
 * SingleLiveEvent for the view to handle. onResume and cancelDismiss instead query the
 * enterprise's dismissal status through a lazily built ArchitectureApi and write the result into
 * state. stateDesc and stateVisibility are derived from state, and dismiss() reads state to choose
 * which event to send.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.EnterpriseManagementModel
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class EnterpriseManagementViewModel(
        application: Application,
        model: EnterpriseManagementModel
) : BaseViewModel<EnterpriseManagementModel>(application, model) {

    /**
     * Restored from dataFlow under KEY_ENTERPRISE. Every API call here sends its enterpriseId, so
     * with no enterprise the id passed is null.
     */
    val enterprise: MutableLiveData<HBEnterprise> =
            dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    /**
     * Dismissal status from the server. 1 means a dismissal is pending, -1 marks a failed query,
     * and the starting null means no answer has arrived yet.
     */
    val state: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        updateValue(null)
    }

    /**
     * Created on first use from the Retrofit instance in Koin's global context, so Koin must be
     * started before onResume or cancelDismiss runs.
     */
    private val mArcApi: ArchitectureApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
    }

    enum class UIEvent {
        FINISH,
        MANAGE,
        ACTIVATION,
        MANAGER_SETTING,
        HELP_MANUAL,
        CERTIFICATION,
        LOGO,
        EXAMPLE,
        DISMISS_ENTERPRISE,
        CANCEL_DISMISS_ENTERPRISE
    }

    /**
     * Button label: status 1 gives "撤销解散" (cancel dismissal), and any other value, -1 and null
     * included, gives "解散企业" (dismiss enterprise).
     */
    val stateDesc = Transformations.map(state) {
        when(it) {
            1 -> "撤销解散"
            else -> "解散企业"
        }
    }
    /**
     * The dismiss button is hidden only while state is null; any answer, even a failed query (-1),
     * makes it visible.
     */
    val stateVisibility = Transformations.map(state) {
        when(it) {
            null -> View.GONE
            else -> View.VISIBLE
        }
    }

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    var formStatusLiveData = FormStatusLiveData()

    /**
     * Re-queries the status every time the screen resumes; an error sets -1 rather than keeping
     * the previous status.
     */
    fun onResume() {
        mArcApi.isEnterpriseDismissing(enterprise.value?.enterpriseId).fullSubscribe({
            state.updateValue(it.status)
        }, {
            state.updateValue(-1)
        })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun manage() {
        uiEvent.value = UIEvent.MANAGE
    }

    fun activation() {
        uiEvent.value = UIEvent.ACTIVATION
    }

    fun managerSetting() {
        uiEvent.value = UIEvent.MANAGER_SETTING
    }

    fun helpManual() {
        uiEvent.value = UIEvent.HELP_MANUAL
    }

    fun certification() {
        uiEvent.value = UIEvent.CERTIFICATION
    }

    /**
     * With state 1 the view is asked to cancel the pending dismissal; every other state, null and
     * -1 included, leads to the dismiss flow.
     */
    fun dismiss() {
        when(state.value) {
            1 -> uiEvent.value = UIEvent.CANCEL_DISMISS_ENTERPRISE
            else -> uiEvent.value = UIEvent.DISMISS_ENTERPRISE
        }
    }

    /**
     * The status query runs only after the cancel request completes, so state shows the server's
     * status after cancelling. bindPrompt ties the call to the given activity, and a failure in
     * either step sets state to -1.
     */
    fun cancelDismiss(activity: Activity) {
        mArcApi.cancelEnterpriseDismiss(enterprise.value?.enterpriseId)
                .andThen(mArcApi.isEnterpriseDismissing(enterprise.value?.enterpriseId))
                .bindPrompt(activity)
                .fullSubscribe({
                    state.updateValue(it.status)
                }, {
                    state.updateValue(-1)
                })
    }

    fun logoSetting() {
        uiEvent.value = UIEvent.LOGO
    }

    fun lookExample() {
        uiEvent.value = UIEvent.EXAMPLE
    }

}
