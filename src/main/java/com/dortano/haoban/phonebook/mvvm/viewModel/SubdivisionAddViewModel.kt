/*
 * Backs the add-group form. The enterprise and parent breadcrumb arrive through `dataFlow`, and
 * the new name is held in `deptName`. `addDepartment` sends the three to the model, routes request
 * status through `formStatusLiveData`, and reports success through `uiEvent`. Navigation requests
 * such as closing or choosing a group are sent as one-shot events for the view to handle.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.SubdivisionAddModel
import com.google.common.base.Preconditions
import com.uber.autodispose.AutoDispose

class SubdivisionAddViewModel(
        application: Application,
        model: SubdivisionAddModel
) : BaseViewModel<SubdivisionAddModel>(application, model) {

    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    val crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)

    //表单相关
    var formStatusLiveData = FormStatusLiveData()

    //Ui事件
    var uiEvent = SingleLiveEvent<UIEvent>()

    var deptName = MutableLiveData<String>()

    /**
     * 顶部栏 返回点击事件
     */
    fun backClick() {
        uiEvent.postValue(UIEvent.FINISH)
    }

    /**
     * 添加分组
     */
    fun addDepartment() {
        // Throws `NullPointerException` before any request if the enterprise or breadcrumb is
        // missing.
        Preconditions.checkNotNull(enterprise.value)
        Preconditions.checkNotNull(crumb.value)
        //  添加部门
        model.addDepartment(enterprise.value?.enterpriseId, crumb.value?.id, deptName.value)
                .compose(formStatusLiveData.singleTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // The view reacts to this single event, for example by closing the screen.
                    uiEvent.value = UIEvent.ADD_SUCCESS
                }, {
                    // Failures are only printed here. Any form-level error state comes from
                    // `formStatusLiveData`.
                    it.printStackTrace()
                })
    }

    /**
     * 选择分组
     */
    fun chooseDepartment() {
        uiEvent.value = UIEvent.CHOOSE_DEPARTMENT
    }

    /**
     * Each value is delivered once through `SingleLiveEvent`.
     */
    enum class UIEvent {
        /**
         * 关闭当前界面
         */
        FINISH,
        /**
         * 添加分组成功
         */
        ADD_SUCCESS,
        /**
         * 选择分组
         */
        CHOOSE_DEPARTMENT
    }

}
