/*
 * Sends a request to add a staff member to an enterprise department through the ManagerCenterApi
 * Retrofit service and returns its Completable without subscribing to it.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Completable

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StaffAddModel(application: Application) : BaseModel(application) {
    /**
     * Built on first use from the Retrofit instance in the global Koin container, so Koin must be
     * started before the first call.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    fun addDepartmentStaff(enterpriseId: String?, departmentId: String?, isManager: Boolean?, managerMode: Boolean?,
                           positionName: String?, name: String?, phoneNumber: String?, nationCode: String?): Completable {
        // Null and false both become "0"; only true becomes "1".
        val isManagerInt = if (isManager == true) "1" else "0";
        val managerModeInt = if (managerMode == true) "1" else "0"
        return api.addDepartmentStaff(enterpriseId, departmentId, isManagerInt, managerModeInt, positionName, name, phoneNumber, nationCode)
    }
}
