/*
 * Backs an enterprise-creation form. It holds the name, scale, region and staff list as LiveData
 * and validates the name, the size text and the region description. createEnterprise turns the
 * staff into JSON, submits the form through the model and binds the request state to
 * mStateLiveData. The created enterprise goes to mEnterpriseResult after login enterprise data is
 * either loaded or invalidated. Click handlers only emit UIEvent values for the view to act on.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.phonebook.mvvm.model.EnterpriseCreateModel
import com.google.gson.Gson
import io.reactivex.Single

class EnterpriseCreateViewModel(application: Application, model: EnterpriseCreateModel) : BaseViewModel<EnterpriseCreateModel>(application, model) {

    var enterpriseName = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_ENTERPRISE_NAME)
    /**
     * The scale id is what the request sends; enterpriseSize holds the text that the size
     * validation checks.
     */
    var enterpriseScaleId = MutableLiveData<Int>()
    var enterpriseSize = MutableLiveData<String>()

    /**
     * Starting with an empty Area makes areaDesc begin as "" instead of null.
     */
    val area = MutableLiveData<Area>().also{
        it.value = Area()
    }

    /**
     * Mirrors area through getDesc, so the area validation sees an empty string until province,
     * city and district are all chosen.
     */
    private val areaDesc = MediatorLiveData<String>().also { desc ->
        desc.addSource(area) { desc.value = it?.getDesc() }
    }

    var staffList = MutableLiveData<ArrayList<HBStaff>>()
    var enterpriseValidation = Validation.enterpriseValidation(enterpriseName)
    var enterpriseSizeValidation = Validation.enterpriseSizeValidation(enterpriseSize)
    var enterpriseAreaValidation = Validation.enterpriseAreaValidation(areaDesc)


    /**
     * Combines the size, name and area checks into one form-level validation.
     */
    var formValidation = Validation.validation(enterpriseSizeValidation, enterpriseValidation, enterpriseAreaValidation)
    var formStatusLiveData = FormStatusLiveData()

    val mStateLiveData: MutableLiveData<com.dortano.haoban.common.arms.modules.http.State> = MutableLiveData()
    val mEnterpriseResult: MutableLiveData<HBEnterprise> = MutableLiveData()
    var uiEvent = SingleLiveEvent<UIEvent>()

    @SuppressLint("AutoDispose", "CheckResult")
    fun createEnterprise(){
        // Each staff becomes a map with the keys name, phoneNumber and nationcode; the list is
        // later serialized to JSON as the staff payload.
        val params = staffList.value?.map { hashMapOf(
                "name" to it.staffName,
                "phoneNumber" to it.phoneNumber,
                "nationcode" to it.nationCode
        ) }

        // Needs at least three staff; with two, no request is sent and an error state is set
        // instead.
        if (params != null && params.isNotEmpty() && params.size >= 3) {
            model.createEnterprise(
                enterpriseName.value,
                enterpriseScaleId.value,
                area.value?.province?.id,
                area.value?.city?.id,
                area.value?.district?.id,
                Gson().toJson(params)
            )
                .flatMap { enterprise ->
                    val service = ServiceFactory.alias(IAccountService::class)
                    // With no enterprise loaded yet, run the enterprise actions before emitting the result
                    val single = if (LoginInformation.enterpriseLiveData.value == null) {
                        service.enterpriseActions().toSingle { enterprise }
                    } else {
                        // An enterprise is already loaded, so it is invalidated and the new result
                        // passes straight through.
                        LoginInformation.invalidateEnterprise()
                        Single.just(enterprise)
                    }
                    single
                }.bindState(mStateLiveData)
                .fullSubscribe({
                    // postValue lets the result be delivered from whichever thread the
                    // subscription runs on.
                    mEnterpriseResult.postValue(it)
                })

        }else{
            mStateLiveData.value = com.dortano.haoban.common.arms.modules.http.State.error(
                RuntimeException("至少添加3个员工"))
        }
    }

    /**
     * The UI events go through a single-fire LiveData, so the view reacts once per click, not
     * again on re-observe.
     */
    fun enterpriseSizeClick(){
        uiEvent.value = UIEvent.SIZE_SELECTION
    }

    fun areaClick(){
        uiEvent.value = UIEvent.AREA_SELECTION
    }

    fun backClick(){
        uiEvent.value = UIEvent.BACK_CLICK
    }

    fun addMember() {
        uiEvent.value = UIEvent.ADD_MEMBER
    }

    /**
     * Edits the current list in place, then reassigns it so observers are notified; a position
     * outside the list throws, and a null list stays null.
     */
    fun removeStaff(position: Int) {
        val list = staffList.value
        list?.removeAt(position)
        staffList.value = list
    }

    enum class UIEvent{
        BACK_CLICK,
        SIZE_SELECTION,
        AREA_SELECTION,
        ADD_MEMBER,
        CREATE_SUCCESS
    }

    class Area(
        val province: District? = null,
        val city: District? = null,
        val district: District? = null
    ){
        /**
         * With province "A", city "B" and district "C" this gives "A/B/C"; any missing level gives
         * "".
         */
        fun getDesc(): String = if (province == null || city == null || district == null){
            ""
        }else {
            "${province.name}/${city.name}/${district.name}"
        }
    }
}
