/*
 * Backs the workbench screen. loadData fills the advertisement and menu LiveData from
 * WorkbenchModel, and changeEnterprise asks the model to switch enterprise. finish and
 * selectEnterprise post navigation requests through uiEvent. Every subscription is tied to this
 * view model with autoDisposable.
 */
package com.dortano.haoban.workbench.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.Advertisement
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.workbench.mvvm.model.WorkbenchModel
import com.uber.autodispose.autoDisposable

class WorkbenchViewModel(application: Application, model: WorkbenchModel) :
    BaseViewModel<WorkbenchModel>(application, model) {

    var enterprise: MutableLiveData<HBEnterprise> = MutableLiveData()

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    //首页菜单
    var applications: MutableLiveData<List<InnerApplication>> = MutableLiveData()

    // 首页广告列表
    var advertisementList: MutableLiveData<List<Advertisement>> = MutableLiveData()

    /**
     * Reflects the progress of changeEnterprise's request through its completable transformer.
     */
    var formStatusLiveData: FormStatusLiveData = FormStatusLiveData()


    /**
     * The two requests run independently. A failure in one only prints its stack trace and leaves
     * that list unchanged.
     */
    fun loadData() {
        model.loadAdvertisement()
                .autoDisposable(this)
                .subscribe(
                        { advertisementList.value = it },
                        { it.printStackTrace() }
                )

        model.loadApplications()
                .autoDisposable(this)
                .subscribe(
                        { applications.value = it },
                        { it.printStackTrace() })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /***
     * 切换企业
     */
    fun changeEnterprise(enterprise: HBEnterprise) {
        // The call throws if enterpriseId is null. LoginInformation is updated only after the
        // model's completable succeeds, so a failed switch keeps the previous enterprise.
        model.changeEnterprise(enterprise.enterpriseId!!)
                .compose(formStatusLiveData.completableTransformer())
                .autoDisposable(this)
                .subscribe(
                        { LoginInformation.setEnterprise(enterprise) },
                        { it.printStackTrace() })

    }

    fun selectEnterprise() {
        uiEvent.value = UIEvent.SELECT_ENTERPRISE
    }

    enum class UIEvent {
        FINISH,
        SELECT_ENTERPRISE,
    }
}
