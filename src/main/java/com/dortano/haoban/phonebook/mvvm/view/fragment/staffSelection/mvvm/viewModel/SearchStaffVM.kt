/*
 * Runs keyword searches over an enterprise's staff, departments, stores and store groups through
 * ArchitectureModel. The mode bit flags choose a single search, and each kind of result is posted
 * to its own LiveData. A mixed search merges three result lists under section titles. Every
 * request reports its progress through the shared mStateLiveData.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.TitleType
import com.dortano.haoban.phonebook.ui.act.StaffSelectionAct

import io.reactivex.Single
import io.reactivex.functions.Function3

import java.util.LinkedList

class SearchStaffVM constructor(val application: Application, val mode: Int, val enterprise: HBEnterprise, val vm: StaffSelectionAct.ArcStaffSelectVM? = null) {
    private val model = ArchitectureModel(application)
    val keywords = MutableLiveData<String>()
    @SuppressLint("CheckResult")
    fun searchStaff(key: String, enterpriseId: String?) {
        model.searchStaffs(enterpriseId, key, "2")
                .bindState(mStateLiveData)
                .fullSubscribe { staffs ->
                    mStaffList.postValue(staffs)
                }
    }

    fun search(key: String) {
        // Flags are tested in this order and only the first match runs. A mode containing both
        // STAFF and STORE searches staff only, and MODE_GROUP wins over DEPARTMENT, STORE and
        // GROUP. A mode matching none of them starts no request.
        if (with(Mode) { mode contain STAFF }) {
            // 搜索员工
            model.searchStaffs(enterprise.enterpriseId, key, "2")
                    .bindState(mStateLiveData)
                    .fullSubscribe { staffs ->
                        mStaffList.postValue(staffs)
                    }
        } else if (with(Mode) { mode contain MODE_GROUP }) {
            // 混合搜索
            Single.zip(model.searchDepartments(enterprise.enterpriseId, key),
                    model.searchStores(enterprise.enterpriseId, key),
                    model.searchGroups(enterprise.enterpriseId, key),
                    Function3<List<HBDepartment>, List<HBStore>, List<HBGroup>, List<Any>> { t1, t2, t3 ->
                        val result = LinkedList<Any>()
                        // An empty category adds neither a title nor items. For example,
                        // departments [], stores [s1] and groups [g1, g2] give [门店 title, s1, 门店组
                        // title, g1, g2].
                        if (t1.isNotEmpty()) {
                            result.add(TitleType.Option("部门"))
                            result.addAll(t1)
                        }
                        if (t2.isNotEmpty()) {
                            result.add(TitleType.Option("门店"))
                            result.addAll(t2)
                        }
                        if (t3.isNotEmpty()) {
                            result.add(TitleType.Option("门店组"))
                            result.addAll(t3)
                        }
                        return@Function3 result
                    })
                    .bindState(mStateLiveData)
                    .fullSubscribe { list ->
                        mDataList.postValue(list)
                    }
        } else if (with(Mode) { mode contain DEPARTMENT }) {
            // 搜索部门
            model.searchDepartments(enterprise.enterpriseId, key)
                    .bindState(mStateLiveData)
                    .fullSubscribe { list ->
                        mDepartmentList.postValue(list)
                    }
        } else if (with(Mode) { mode contain STORE }) {
            // 搜索门店
            model.searchStores(enterprise.enterpriseId, key)
                    .bindState(mStateLiveData)
                    .fullSubscribe { list ->
                        mStoreList.postValue(list)
                    }
        } else if (with(Mode) { mode contain GROUP }) {
            // 搜索门店组
            model.searchGroups(enterprise.enterpriseId, key)
                    .bindState(mStateLiveData)
                    .fullSubscribe { list ->
                        mGroupList.postValue(list)
                    }
        }
    }

    /**
     * Each single-kind search posts only to its own list. mDataList is filled only by the mixed
     * search.
     */
    val mStaffList = MutableLiveData<List<HBStaff>>()
    val mDepartmentList = MutableLiveData<List<HBDepartment>>()
    val mStoreList = MutableLiveData<List<HBStore>>()
    val mGroupList = MutableLiveData<List<HBGroup>>()
    val mDataList = MutableLiveData<List<Any>>()
    /**
     * All searches in this class write their progress here.
     */
    val mStateLiveData = MutableLiveData<State>()
}
