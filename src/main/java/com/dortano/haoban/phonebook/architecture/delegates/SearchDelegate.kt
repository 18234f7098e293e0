/*
 * Runs a keyword search over the staff, stores, departments and groups of the current enterprise.
 * The target bit mask from DataFlowHelper chooses which of these kinds to search. search starts
 * one model query for each set bit, and each query writes its own LiveData list, so results arrive
 * independently and in no fixed order. A failed query only prints its stack trace and keeps that
 * list's last value.
 */
package com.dortano.haoban.phonebook.architecture.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.google.common.base.Preconditions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider

class SearchDelegate(dataFlow: DataFlowHelper, private val mModel: ArchitectureModel, private val scopeProvider: ScopeProvider) {
    var staffList: MutableLiveData<List<HBStaff>> = MutableLiveData()

    var storeList: MutableLiveData<List<HBStore>> = MutableLiveData()

    var departmentList: MutableLiveData<List<HBDepartment>> = MutableLiveData()

    var groupList: MutableLiveData<List<HBGroup>> = MutableLiveData()

    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    private val target: LiveData<Int> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_TARGET)

    fun search(keyword: String) {
        // Throws NullPointerException when no target was delivered, so a target must be set before
        // any call to search.
        Preconditions.checkNotNull(target.value)
        // target is a bit mask of the kinds of results to search for
        target.value?.let {
            // Each bit is tested on its own. A target of 48 (32 + 16) searches staff and stores
            // only, and any bit other than 32, 16, 8 or 2 is ignored.
            if (it and 32 > 0 ) {
                searchStaffs(keyword)
            }
            if (it and 16 > 0) {
                searchStores(keyword)
            }
            if (it and 2 > 0) {
                searchDepartments(keyword)
            }
            if (it and 8 > 0) {
                searchGroups(keyword)
            }
        }
    }

    fun searchStaffs(keyword: String) {
        // Results are assigned with setValue, which LiveData permits only on the main thread. The
        // same holds for the other three searches.
        mModel.searchStaffs(enterprise.value?.enterpriseId, keyword, "1")
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({staffList.value = it}, {it.printStackTrace()})
    }

    fun searchStores(keyword: String) {
        // When enterprise has no value, a null id is passed to the model, as in every search here.
        mModel.searchStores(enterprise.value?.enterpriseId, keyword)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({storeList.value = it}, {it.printStackTrace()})
    }

    fun searchDepartments(keyword: String) {
        mModel.searchDepartments(enterprise.value?.enterpriseId, keyword)

                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({departmentList.value = it}, {it.printStackTrace()})
    }

    fun searchGroups(keyword: String) {
        mModel.searchGroups(enterprise.value?.enterpriseId, keyword)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({groupList.value = it}, {it.printStackTrace()})
    }
}
