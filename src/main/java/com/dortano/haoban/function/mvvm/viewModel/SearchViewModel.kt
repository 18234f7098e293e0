/*
 * Backs a search screen: init loads saved history into recentSearch, and search runs the staff and
 * shared-entity queries together and publishes both result lists. saveHistory and ensureDeleteAll
 * write history through the model while formStatusLiveData tracks their progress. One-shot UIEvent
 * values go out through uiEvent for the view to act on. Every subscription is tied to this view
 * model's lifecycle through AutoDispose.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.SearchHistory
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.SearchModel
import com.dortano.haoban.function.mvvm.model.api.response.SearchSharedResponse
import com.uber.autodispose.AutoDispose

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class SearchViewModel(application: Application, model: SearchModel) : BaseViewModel<SearchModel>(application, model) {

    @Suppress("EnumEntryName")
    enum class UIEvent {
        FINISH,
        SHARED_SEARCH_DETAIL,
        STAFF_SEARCH_DETAIL,
        DELETE_HISTORY
    }

    // 最近搜索
    var recentSearch = SingleLiveEvent<List<SearchHistory>>()
    // 企业同事
    var enterpriseStaffs = SingleLiveEvent<List<HBStaff>>()
    var sharedEnterpriseStaffs = SingleLiveEvent<List<HBStaff>>()

    // 搜索
    var keyword = MutableLiveData<String>()
    var searchStaffList = MutableLiveData<List<HBStaff>>()
    var searchSharedStaffList = MutableLiveData<List<SharedEntity>>()

    var uiEvent = SingleLiveEvent<UIEvent>()

    var formStatusLiveData = FormStatusLiveData()

    fun init() {
        model.searchHistory()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // postValue can be called from any thread, unlike assigning value.
                recentSearch.postValue(it)
            }, {
                it.printStackTrace()
            })

    }

    fun search(keyword: String) {
        // zip emits only when both queries succeed; if either fails, neither list is updated and
        // the error is only printed.
        Single.zip(model.search(keyword), model.searchShared(keyword),
            BiFunction<List<HBStaff>, SearchSharedResponse, Pair<List<HBStaff>, SearchSharedResponse>> { t1, t2 ->
                Pair(t1, t2)
            })
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Assigning value is only allowed on the main thread, so the zipped result must
                // arrive there.
                searchStaffList.value = it.first
                // second is nullable, hence the safe call; a null response sets the shared list to
                // null.
                searchSharedStaffList.value = it.second?.sharedEntities
            }, {
                it.printStackTrace()
            })
    }

    fun sharedSearchDetail() {
        uiEvent.value = UIEvent.SHARED_SEARCH_DETAIL
    }

    fun staffSearchDetail() {
        uiEvent.value = UIEvent.STAFF_SEARCH_DETAIL
    }

    fun saveHistory(history: SearchHistory) {
        // completableTransformer lets formStatusLiveData follow the save's progress; success needs
        // no other action.
        model.saveSearchHistory(history)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    fun ensureDeleteAll() {
        Thread {
            // The deletion is subscribed on the io scheduler from a new thread, so the success
            // callback uses postValue and sets an empty list, leaving no recent entries shown.
            model.deleteAll().subscribeOn(Schedulers.io())
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    recentSearch.postValue(arrayListOf())
                }, {it.printStackTrace()})
        }.start()
    }

    fun deleteAll() {
        // Only asks the view to confirm; the deletion itself happens in ensureDeleteAll.
        uiEvent.value = UIEvent.DELETE_HISTORY
    }

}
