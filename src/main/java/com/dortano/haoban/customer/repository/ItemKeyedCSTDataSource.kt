/*
 * Loads the customer list page by page through getMemberInfoList, passing the same search text and
 * clerk, store and enterprise identifiers on every request. The filters are fixed at construction,
 * so a new search needs a new instance, which CSTDataSourceFactory.create() supplies.
 */
package com.dortano.haoban.customer.repository

import androidx.paging.PageKeyedDataSource
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.repository.BizPageKeyedDataSource
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.repository.http.Api
import io.reactivex.Flowable

/**
 * 客户物理数据源
 */
class ItemKeyedCSTDataSource(private val searchParams: String,
                             private val clerkId: String? = null,
                             private val storeId: String? = null,
                             private val clerkType: Int? = null,
                             private val enterpriseId: String? = null,
                             private val gicClerkId: String? = null,
                             private val gicStoreId: String? = null,
                             private val gicEnterpriseId: String? = null,
                             helper1: PageHelper)
  : BizPageKeyedDataSource<Customer>(helper1) {


  /**
   * The first request always asks for page 1, sized by requestedLoadSize rather than by a fixed
   * page size.
   */
  override fun createInitialRequest(params: PageKeyedDataSource.LoadInitialParams<Int>): Flowable<Resp<Page<Customer>>> {
    return Api.getReleaseInstance()
            .getMemberInfoList(clerkId, storeId, clerkType, searchParams, enterpriseId, gicClerkId, gicStoreId, gicEnterpriseId, 1, params.requestedLoadSize)
  }

  /**
   * params.key goes straight to the server as the page number, so keys must be 1-based page
   * indexes that continue from the initial page 1.
   */
  override fun createLoadRequest(params: PageKeyedDataSource.LoadParams<Int>): Flowable<Resp<Page<Customer>>> {
    return Api.getReleaseInstance()
            .getMemberInfoList(clerkId, storeId, clerkType, searchParams, enterpriseId, gicClerkId, gicStoreId, gicEnterpriseId, params.key, params.requestedLoadSize)

  }
}
