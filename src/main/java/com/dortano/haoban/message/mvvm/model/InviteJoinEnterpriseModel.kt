/*
 * Wraps two employee-clerk auditing calls of MessageApi, reading an applicant's detail as a Single
 * and submitting an audit decision as a Completable.
 */
package com.dortano.haoban.message.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.UserDetailResponse

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class InviteJoinEnterpriseModel(application: Application) : BaseModel(application) {

    /**
     * Built from Koin's Retrofit on first use, so Koin must be running before either method runs.
     */
    private val messageApi: MessageApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java) }

    /**
     * 跟进详情
     */
    fun findUserDetail(employeeClerkAuditingId: String?): Single<UserDetailResponse> {
        return messageApi.userFindDetail(employeeClerkAuditingId)
    }

    /**
     * 处理用户申请
     */
    fun handleUserAudit(employeeClerkAuditingId: String?, status: Int?): Completable {
        // status is forwarded unchanged as the auditingStatus query value.
        return messageApi.handleUserAudit(employeeClerkAuditingId, status)
    }
}
