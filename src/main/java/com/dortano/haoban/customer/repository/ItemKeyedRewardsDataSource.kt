/*
 * Pages through one member's reward records via queryIntegralDetail, using page numbers as keys:
 * the first request is page 1, and each later one uses the key supplied with the load params.
 * RewardsDataSourceFactory builds the instances, so every source it creates carries the same
 * identifiers.
 */
package com.dortano.haoban.customer.repository

import androidx.paging.PageKeyedDataSource
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.repository.BizPageKeyedDataSource
import com.dortano.haoban.customer.model.Reward
import com.dortano.haoban.customer.repository.http.Api
import io.reactivex.Flowable

/**
 * All eight identifiers are nullable Strings passed by position, so swapping two of them still
 * compiles; keep their order the same as queryIntegralDetail's parameters, which both calls below
 * follow field for field.
 */
class ItemKeyedRewardsDataSource(val h: PageHelper,
                                 val gicEnterpriseId: String?,
                                 val gicStoreId: String?,
                                 val gicClerkId: String?,
                                 val enterpriseId: String?,
                                 val brandId: String?,
                                 val storeId: String?,
                                 val clerkId: String?,
                                 val memberId: String?
) : BizPageKeyedDataSource<Reward>(h) {


  /**
   * Asks for page 1 sized by requestedLoadSize, which may differ from the size later loads ask
   * for.
   */
  override fun createInitialRequest(params: PageKeyedDataSource.LoadInitialParams<Int>): Flowable<Resp<Page<Reward>>> {
    return Api.getReleaseInstance()
            .queryIntegralDetail(gicEnterpriseId,
                    gicStoreId,
                    gicClerkId,
                    enterpriseId,
                    brandId,
                    storeId,
                    clerkId,
                    memberId,
                    1,
                    params.requestedLoadSize)
  }

  override fun createLoadRequest(params: PageKeyedDataSource.LoadParams<Int>): Flowable<Resp<Page<Reward>>> {
    return Api.getReleaseInstance()
            .queryIntegralDetail(gicEnterpriseId,
                    gicStoreId,
                    gicClerkId,
                    enterpriseId,
                    brandId,
                    storeId,
                    clerkId,
                    memberId,
                    params.key,
                    params.requestedLoadSize)
  }
}
