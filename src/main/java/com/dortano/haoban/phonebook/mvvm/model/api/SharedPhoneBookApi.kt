/*
 * Declares Retrofit GET endpoints for the shared contacts directory, each returning an RxJava
 * Single that emits one parsed response. findSharedGroup and getCrumbs take relationId and groupId
 * to describe a group and its navigation path. The two page methods take a group or store id plus
 * pageNum and pageSize. Retrofit leaves any null query argument out of the URL.
 */
package com.dortano.haoban.phonebook.mvvm.model.api

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.phonebook.mvvm.model.api.response.SharedGroupResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SharedPhoneBookApi {

  /**
   * Returns the group for relationId and groupId, with the response splitting its subgroups into
   * departments and stores.
   */
  @GET("haoban-mobile-app-web/shared-contact/find-shared-group")
  fun findSharedGroup(@Query("relationId") relationId: String?,
                      @Query("groupId") groupId: String?): Single<SharedGroupResponse>

  /**
   * Returns the breadcrumb trail as a plain list, with memberId as a third filter.
   */
  @GET("haoban-mobile-app-web/shared-contact/find-shared-navigation")
  fun getCrumbs(@Query("relationId") relationId: String?,
                @Query("groupId") groupId: String?,
                @Query("memberId") memberId: String?): Single<List<SharedBreadCrumb>>

  /**
   * 获取部门的通讯录成员
   */
  @GET("haoban-mobile-app-web/shared-contact/find-shared-group-member")
  fun getStaffPage(@Query("groupId") groupId: String?,
                   @Query("pageNum") curPage: Int?,
                   @Query("pageSize") pageSize: Int?): Single<Page<SharedEntity>>

  /**
   * 获取门店的通讯录成员
   */
  @GET("haoban-mobile-app-web/shared-contact/find-shared-store-member")
  fun getStoreStaffPage(@Query("sharedContactEmployeeStoreId") sharedContactEmployeeStoreId: String?,
                        @Query("pageNum") curPage: Int?,
                        @Query("pageSize") pageSize: Int?): Single<Page<HBStaff>>

}
