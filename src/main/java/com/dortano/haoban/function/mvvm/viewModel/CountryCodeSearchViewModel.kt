/*
 * Filters a full country code list against typed text and publishes the matches for the search
 * screen.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.function.mvvm.model.CountryCodeSearchModel
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity

class CountryCodeSearchViewModel(application: Application, model: CountryCodeSearchModel) :
    BaseViewModel<CountryCodeSearchModel>(application, model) {

    var searchResult = MutableLiveData<List<CountryCodeEntity>>()

    // Keeps entries whose pinyin starts with the text or whose name or code contains it
    fun filterList(completeList: List<CountryCodeEntity>, searchText: String) {
        // Matching is case sensitive, and an empty text keeps every entry because every string
        // starts with it. A null pinyin or country name throws IllegalStateException from
        // checkNotNull. For the text "86", an entry with code 86 is kept through the code check.
        val list = ArrayList<CountryCodeEntity>()
        completeList.forEach {
            if (checkNotNull(it.pinyin).startsWith(searchText) || checkNotNull(it.countryName).contains(searchText) || it.countryCode.toString()
                    .contains(searchText)
            ) {
                list.add(it)
            }
        }
        // Set with value, so this must run on the main thread.
        searchResult.value = list
    }
}
