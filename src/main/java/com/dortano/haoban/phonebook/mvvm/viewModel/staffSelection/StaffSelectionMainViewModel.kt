/*
 * Loads the data behind a staff-selection screen according to a Scope read from the view model's
 * saved data flow. init reads that scope and starts up to three independent loads: the enterprise
 * phone book, the shared phone book and frequent contacts. Each load publishes into its own
 * LiveData. Only the enterprise load updates the shared status value. AutoDispose ties each
 * subscription to this view model's lifecycle.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.base.entitiy.vo.EnterpriseVO
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.repository.http.Status
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.PhoneBookVO
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.scope.Scope
import com.annimon.stream.Stream
import com.uber.autodispose.AutoDispose

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class StaffSelectionMainViewModel(application: Application, model: PhoneBookModel) :
        BaseViewModel<PhoneBookModel>(application, model) {

  /** 共享组织 */
  var sharedEnterpriseList = SingleLiveEvent<List<HBEnterprise>>()

  /** 企业列表 */
  var enterpriseList = SingleLiveEvent<List<EnterpriseVO<HBEnterprise>>>()

  /** 筛选范围 */
  var scope: MutableLiveData<Scope> = dataFlow.saveAndTransferParcelable<Scope>(KeyConst.KEY_STAFF_SELECTION_SCOPE)

  var phoneBookLiveData = MutableLiveData<List<PhoneBookVO<HBEnterprise, HBDepartment, HBStore>>>()

  var sharedPhoneBookLiveData = MutableLiveData<List<SharedEnterprise>>()

  var staffLiveData = MutableLiveData<List<StaffVO<HBStaff>>>()

  fun init() {
    // checkNotNull throws IllegalStateException when scope holds no value, so init must run only
    // after the scope has been restored or set.
    val scope = checkNotNull(scope.value)
    // 架构范围为位掩码：1 企业通讯录，2 共享通讯录
    if (scope.architectureScope and 1 > 0) {
      loadEnterprises()
    }

    // The bits are tested independently, so architectureScope 3 gives 3 and 1 = 1 and 3 and 2 = 2,
    // and both loads run; 0 runs neither.
    if (scope.architectureScope and 2 > 0) {
      loadSharedPhoneBook()
    }

    if (scope.withFrequentContacts) {
      loadFrequentContacts()
    }
  }

  private fun loadEnterprises() {
    // Each raw phone book is wrapped by PhoneBookVO.from before the observer receives the list.
    model.loadPhoneBookMain()
            .map { phoneBooks -> Stream.of(phoneBooks).map { PhoneBookVO.from(it) }.toList() }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(object : SingleObserver<List<PhoneBookVO<HBEnterprise, HBDepartment, HBStore>>> {

              override fun onSubscribe(d: Disposable) {
                // LOADING is set as soon as the subscription starts, before any result arrives.
                getSTATUS().value = Status.LOADING
              }

              override fun onSuccess(phoneBookList: List<PhoneBookVO<HBEnterprise, HBDepartment, HBStore>>) {
                // The list is published even when it is empty, so observers receive the empty list
                // alongside the EMPTY status.
                phoneBookLiveData.value = phoneBookList
                if (phoneBookList.isNotEmpty()) {
                  getSTATUS().value = Status.SUCCESS
                } else {
                  getSTATUS().value = Status.EMPTY
                }
              }

              override fun onError(e: Throwable) {
                // On error phoneBookLiveData keeps its previous value.
                getSTATUS().value = Status.ERROR
                e.printStackTrace()
              }

            })
  }

  private fun loadSharedPhoneBook() {
    model.loadSharedPhoneBook()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
              // Failures are only printed here: the status is not changed, and
              // sharedPhoneBookLiveData keeps its old value.
              sharedPhoneBookLiveData.value = it
            }, {
              it.printStackTrace()
            })
  }

  private fun loadFrequentContacts() {
    model.getFrequentContacts()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(object : SingleObserver<List<TopContact>> {
              override fun onSuccess(topContacts: List<TopContact>) {
                val staffList = try {
                  // A single contact without ext.staff makes checkNotNull throw. The whole list is
                  // then dropped instead of skipping that contact, and staffLiveData is left
                  // unchanged.
                  topContacts.map { contact -> StaffVO.from(checkNotNull(contact.ext?.staff)) }
                } catch (e: IllegalStateException) {
                  e.printStackTrace()
                  return
                }
                staffLiveData.value = staffList
              }

              // Errors from loading frequent contacts are swallowed with no status change or log.
              override fun onError(e: Throwable) {
              }

              override fun onSubscribe(d: Disposable) {
              }
            })
  }
}
