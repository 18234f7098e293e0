/*
 * Wraps two Retrofit services, resolved lazily from Koin's global container, and exposes their
 * calls as RxJava Singles. Breadcrumb and user-info calls pass straight through. loadSelectionIds
 * sends one request for the organization rules and one per store rule, then merges every returned
 * employee id into one de-duplicated list.
 */
package com.dortano.haoban.phonebook.mvvm.model.architecture

import android.app.Application

import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.UserInfoResponse
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import com.dortano.haoban.phonebook.mvvm.model.api.response.SelectOrganizationStaffResponse
import com.dortano.haoban.phonebook.mvvm.model.api.response.SelectStoreStaffResponse
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ArchitectureMainModel(application: Application) : BaseModel(application) {

    /**
     * Created on first use, so a Retrofit instance must already be registered in Koin by then.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create<PhoneBookApi>(PhoneBookApi::class.java)
    }

    private val functionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create<FunctionApi>(FunctionApi::class.java)
    }

    fun loadBreadCrumbs(enterpriseId: String?, id: String?, type: Int?): Single<List<BreadCrumb>> {
        return api.getCrumbs(enterpriseId, id, type)
    }

    fun userInfo(): Single<UserInfoResponse> {
        return functionApi.userInfoResponse()
    }

    fun loadSelectionIds(collection: SelectionGroupCollection?): Single<List<String>> {
        // A failed department request is swapped for an empty response, so it cannot fail the
        // combined result.
        val departmentSelect = api
                .selectOrganizationStaffs(
                        collection?.organizationRules()?.departmentList?.mapNotNull { it.departmentId },
                        collection?.organizationRules()?.staffList?.mapNotNull { it.staffId })
                .onErrorResumeNext(Single.just(SelectOrganizationStaffResponse()))
                .map {
                    it.employeeList
                }

        // one request per store rule; the resulting id lists are merged into a single list
        val storeSelect = Single.zip(
                Stream.of(collection?.storeRules()).map {
                    // Each field of the store rule is passed unchanged as a filter, and a failure
                    // becomes an empty response instead of an error.
                    api.selectStoreStaffs(it.storeTypes,
                            it.isManager,
                            it.provinceIds,
                            it.cityIds,
                            it.areaIds,
                            it.shopIds,
                            it.deptIds,
                            it.employeeIds)
                            .onErrorResumeNext(Single.just(SelectStoreStaffResponse()))
                            .map {
                                it.employeeList
                            }
                }.toList() + Single.just(listOf<String>()), {
            val arrayList = arrayListOf<String>()

            it.forEach {
                // The zipper receives results as untyped objects, hence the cast back to
                // List<String>.
                arrayList.addAll(it as List<String>)
            }

            arrayList
        }
        )

        // Department ids come first, then store ids, and duplicates are dropped; e.g. department
        // [a, b] and store [b, c] yield a, b and c once each.
        return Single.zip(departmentSelect, storeSelect, BiFunction { department, store ->
            Stream.concat(
                    Stream.of(department),
                    Stream.of(store)
            ).distinct().toList()
        })
    }
}
