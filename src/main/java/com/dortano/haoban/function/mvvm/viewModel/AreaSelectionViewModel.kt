/*
 * Drives a three-level province, city and area picker: each pick stores the chosen id and name,
 * then loads the next level from the model. init fills the province list, and loadCity, loadAread
 * and setArea must then be called in that order, because each takes a region from the list the
 * previous step published. The six selected fields come from dataFlow under KeyConst keys and are
 * cast to MutableLiveData, so any other LiveData type there fails when the view model is built.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.AbstractRegion
import com.dortano.haoban.base.entitiy.Area
import com.dortano.haoban.base.entitiy.City
import com.dortano.haoban.base.entitiy.Province
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.function.mvvm.model.AreaSelectionModel

class AreaSelectionViewModel(application: Application, model: AreaSelectionModel) :
    BaseViewModel<AreaSelectionModel>(application, model) {
    var provinceLiveData = MutableLiveData<List<Province>>()
    var areaLiveData = MutableLiveData<List<Area>>()
    var cityLiveData = MutableLiveData<List<City>>()
    var selectedProvinceID =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_PROVINCE_ID) as MutableLiveData<String>
    var selectedProvinceName =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_PROVINCE_NAME) as MutableLiveData<String>
    var selectedCityId =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_CITY_ID) as MutableLiveData<String>
    var selectedCityName =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_CITY_NAME) as MutableLiveData<String>
    var selectedAreaId =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_AREA_ID) as MutableLiveData<String>
    var selectedAreaName =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_AREA_NAME) as MutableLiveData<String>

    fun init() {
        loadAllProvinces()
    }

    /**
     * The model is queried on the calling thread, and postValue hands the list to the main thread
     * later, so observers see it only after this method returns.
     */
    fun loadAllProvinces() {
        provinceLiveData.postValue(model.getAllProvinces())
    }

    fun loadCity(region: AbstractRegion) {
        // The id and name are set with value, which LiveData only accepts on the main thread,
        // while the city list below is posted asynchronously.
        selectedProvinceID.value = region.id.toString()
        selectedProvinceName.value = region.name.toString()
        cityLiveData.postValue(model.getCityByProvince(region.id))
    }

    fun loadAread(region: AbstractRegion) {
        selectedCityId.value = region.id.toString()
        selectedCityName.value = region.name.toString()
        // The area list is published the same way as the city list in loadCity.
        areaLiveData.postValue(model.getAreaByCity(region.id))
    }

    fun setArea(region: AbstractRegion) {
        selectedAreaId.value = region.id.toString()
        selectedAreaName.value = region.name.toString()
    }
}
