/*
 * Backs a screen for choosing staff to delete: it loads pages of staff from the model based on the
 * current breadcrumb and keeps the chosen staff in a set. The enterprise and breadcrumb are read
 * through dataFlow under fixed keys, and the enterprise must be set before any request. onRefresh
 * and onLoad both build the request from helper's current page and page size and pass the results
 * back through pageListSubscribe. formValidation follows whether the set is empty, and button
 * actions go out as one-shot UIEvents.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusProxy
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.pageListSubscribe
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.phonebook.mvvm.model.StaffDeleteModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@SuppressLint("AutoDispose")
class StaffDeleteViewModel(application: Application, model: StaffDeleteModel) :
    BaseViewModel<StaffDeleteModel>(application, model) {

    var toDeleteList = MutableLiveData<HashSet<HBStaff>>()

    var enterprise: MutableLiveData<HBEnterprise> =
        dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)

    var crumb: MutableLiveData<BreadCrumb> =
        dataFlow.saveAndTransferParcelable<BreadCrumb>(KeyConst.KEY_BREAD_CRUMB)

    var uiEvent = SingleLiveEvent<UIEvent>()

    var pageStatusProxy = PageStatusProxy()

    var formStatusLiveData = FormStatusLiveData()

    /**
     * Derived from toDeleteList, which is why the add and remove methods assign the set back
     * instead of only changing it.
     */
    var formValidation: LiveData<ValidationResult> =
        Validation.notEmpty(toDeleteList as LiveData<Collection<*>>)

    val helper: PageHelper2 = PageHelper2()

    /**
     * Picks the endpoint from the breadcrumb type and throws when no enterprise is set; a response
     * with a null list gives an empty list.
     */
    private fun request(): Single<List<HBStaff>> {
        val ent = enterprise.value
            ?: throw RuntimeException("enterprise is null")
        return when {
            // Crumb type 1 lists the staff of the organization architecture
            crumb.value?.type == 1 -> {
                model.loadOrganizationArchitectureStaffs(
                    ent.enterpriseId,
                    ent.groupId,
                    helper.mCurrentPage,
                    helper.mPageSize
                ).map {
                    it.list ?: listOf()
                }.subscribeOn(Schedulers.io()).toSingle(listOf())
            }
            else -> {
                // Only type 3 sets organId and only type 5 sets groupId; for example, type 5 with
                // id 7 sends organId null and groupId 7, and any other type sends both as null.
                val organId =
                    if (crumb.value?.type == 3)
                        crumb.value?.id
                    else
                        null
                val groupId =
                    if (crumb.value?.type == 5)
                        crumb.value?.id
                    else
                        null
                model.loadStaffList(
                    enterprise.value?.enterpriseId,
                    organId,
                    groupId,
                    helper.mCurrentPage,
                    helper.mPageSize
                ).map {
                    it.list ?: listOf()
                }.subscribeOn(Schedulers.io())
            }
        }
    }

    fun onRefresh() {
        helper.doRefresh {
            request().bindState(
                helper.mRefreshState,
                helper.mPageSize
            ).pageListSubscribe(helper)
        }
    }

    /**
     * Unlike onRefresh, this is not wrapped in doRefresh and binds to the load state, so it
     * fetches whatever page helper currently holds.
     */
    fun onLoad() {
        request().bindState(
            helper.mLoadState,
            helper.mPageSize
        ).pageListSubscribe(helper)
    }

    val mStaffList = MutableLiveData<List<HBStaff>>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun confirm() {
        uiEvent.value = UIEvent.CONFIRM
    }

    enum class UIEvent {
        FINISH, CONFIRM
    }

    /**
     * Adds to the existing set in place, then assigns it back so that observers and formValidation
     * see the change; a staff member already in the set, by HBStaff equality, leaves it unchanged.
     */
    fun addToDelete(toDelete: HBStaff) {
        (toDeleteList.value ?: HashSet()).apply {
            add(toDelete)
        }.let {
            toDeleteList.value = it
        }

    }

    fun removeFromToDelete(toRemove: HBStaff) {
        (toDeleteList.value ?: HashSet()).apply {
            remove(toRemove)
        }.let {
            toDeleteList.value = it
        }
    }
}
