/*
 * Backs a phone book screen by loading three data sets from the model and exposing each through
 * its own LiveData, and by posting UI events through uiEvent. init zips the shared-enterprise,
 * enterprise and frequent-contact Singles. Each source writes its result into its LiveData on
 * success, while the zipped value is discarded and only drives pageStatusLiveData. The enterprise
 * load also sets the base STATUS. The subscription is tied to this view model through AutoDispose.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.repository.http.Status
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.api.response.PhoneBook
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import com.uber.autodispose.AutoDispose

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3

class PhoneBookViewModel(application: Application, model: PhoneBookModel) :
    BaseViewModel<PhoneBookModel>(application, model) {

    enum class UIEvent {
        CREATE_ENTERPRISE, SUB_ENTERPRISE_CLICK,ADD_FREQUENT_CONTACT
    }


    var uiEvent = SingleLiveEvent<UIEvent>()

    var searchMode = SingleLiveEvent<Boolean>()

    var phoneBookLiveData = MutableLiveData<List<PhoneBook>>()

    var sharedPhoneBookLiveData = MutableLiveData<List<SharedEnterprise>>()

    var staffLiveData = MutableLiveData<List<StaffVO<HBStaff>>>()

    var pageStatusLiveData = PageStatusLiveData()

    /**
     * If any of the three sources errors, zip fails the whole load, so the page status reflects
     * that failure and the error is only printed. LiveData from sources that had already succeeded
     * keep their values.
     */
    fun init() {
        // Load all three sources together; the combined result only drives the page status
        Single.zip(
            loadSharedPhoneBook(),
            loadEnterprises(),
            loadFrequentContacts(),
            Function3<List<SharedEnterprise>, List<PhoneBook>, List<TopContact>, Any> { sharedEnterprises, phoneBooks, topContacts ->
                Any()
            })
            .compose(pageStatusLiveData.formStatusTransformer())
            .ignoreElement()
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
            }, { e -> e.printStackTrace() })

    }

    private fun loadSharedPhoneBook() = model.loadSharedPhoneBook()
        .doOnSuccess { sharedPhoneBookLiveData.value = it }

    private fun loadFrequentContacts() = model.getFrequentContacts()
        .doOnSuccess {
            // A contact with no ext or no staff maps to an empty HBStaff, so the list keeps one
            // entry per contact.
            staffLiveData.value = Stream.of(it)
                .map { c ->
                    StaffVO.from(c.ext?.staff ?: HBStaff())
                }.toList()
        }

    private fun loadEnterprises() = model.loadPhoneBookMain()
        .doOnSuccess {
            // The list is published before the status is chosen, so observers receive it even when
            // the status becomes EMPTY.
            phoneBookLiveData.value = it
            // A null or empty list gives EMPTY, and a list with one PhoneBook gives SUCCESS.
            when {
                it == null -> getSTATUS().value = Status.EMPTY
                it.isEmpty() -> getSTATUS().value = Status.EMPTY
                else -> getSTATUS().value = Status.SUCCESS
            }
        }

    /**
     * 添加常用联系人
     */

    fun addContacts(selectedIds: List<String>): Completable = model.addContacts(selectedIds)

    fun fontClick() {
        uiEvent.value = UIEvent.CREATE_ENTERPRISE
    }

    // 添加常用联系人
    fun addFrequentStaff() {
        uiEvent.value = UIEvent.ADD_FREQUENT_CONTACT
    }

}
