/*
 * Fetches pages of staff records from RecordApi as RxJava Singles, in one of two ways: filtered by
 * date range, type, status, sort settings and group, store and clerk lists, or matched by a
 * keyword. The Retrofit service is created lazily from the Retrofit instance registered in Koin on
 * the first call, so Koin must be started before either method runs.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ActiveStaffListModel(application: Application) : BaseModel(application) {

    private val api by lazy { GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java) }

    fun loadActiveStaffs(
        startDate: String?, endDate: String?, currentPage: Int, pageSize: Int, enterpriseId: String?,
        clerkType: List<Int>?, clerkStatus: List<Int>?, groupId: String?, sortType: String?,
        sortColumn: String?, groupList: List<String>?, storeList: List<String>?, clerkList: List<String>?
    ): Single<Page<StaffRecord>> {
        // The API takes enterpriseId before the paging values, so the order differs from this
        // method's parameters, and two extra slots are always sent as null.
        return api.loadActiveStaffPage(
            startDate,
            endDate,
            enterpriseId,
            currentPage,
            pageSize,
            clerkType,
            clerkStatus,
            sortType,
            sortColumn,
            null,
            clerkList,
            groupList,
            storeList,
            null
        )
    }

    fun search(curPage: Int, pageSize: Int, keyword: String): Single<Page<StaffRecord>> {
        return api.searchActiveStaffPage(curPage, pageSize, keyword)
    }

}
