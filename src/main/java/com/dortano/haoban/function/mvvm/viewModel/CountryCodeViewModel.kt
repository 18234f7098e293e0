/*
 * Holds the country code list and the search text for the country picker, and tells the screen to
 * close through uiEvent.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.CountryCodeModel
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity

class CountryCodeViewModel(application: Application, model: CountryCodeModel) :
    BaseViewModel<CountryCodeModel>(application, model) {

    var result = SingleLiveEvent<CountryCodeEntity>()
    var searchText = dataFlow.saveAndTransferSerializable<String>("KEY_SEARCH_TEXT") as MutableLiveData<String>
    var countryCodeList = MutableLiveData<List<CountryCodeEntity>>()
    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * Loads the list synchronously on the calling thread and sets it with value, so this must run
     * on the main thread.
     */
    fun init() {
        countryCodeList.value = model.loadCountryCode()
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {
        FINISH
    }
}
