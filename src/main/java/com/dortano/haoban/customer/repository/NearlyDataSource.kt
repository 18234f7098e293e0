/*
 * Supplies the nearby-people customer list and its filter index by calling the nearby endpoints
 * with the clerk, store and enterprise identifiers taken from a Store.
 */
package com.dortano.haoban.customer.repository

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * 附近的人数据源
 */
class NearlyDataSource : IDataSource {
  /**
   * clerkType comes from store.isManager, while pageNum and pageSize pass through unchanged.
   */
  override fun getMemberList(store: Store, params: String, enterpriseId: String, pageNum: Int, pageSize: Int): Single<Page<Customer>> {
    return Api.getReleaseInstance()
            .getNearlyMemberList(
                    clerkId = store.clerkId,
                    storeId = store.storeId,
                    clerkType = store.isManager,
                    searchParams = params,
                    enterpriseId = enterpriseId,
                    gicClerkId = store.gicClerkId,
                    gicStoreId = store.gicStoreId,
                    gicEnterpriseId = store.gicEnterpriseId,
                    pageNum = pageNum,
                    pageSize = pageSize
            )
            .map {
              // An unsuccessful response becomes a BizException, which map turns into an error
              // signal for the subscriber.
              if (!it.isSuccessful) {
                throw BizSubscriber.BizException(it)
              }

              // A successful response with a null result throws NullPointerException here.
              it.result!!
            }
            .singleOrError()
  }

  override fun isNearly() = true

  override fun indexTitle() = "附近的人"

  override fun fetchIndexResult(store: Store, enterpriseId: String): Flowable<CSTFilterAct.Result> {
    return Api.getReleaseInstance().findNearlySortFilter(store.storeId, enterpriseId, store.clerkId, store.gicStoreId, store.gicEnterpriseId)
            .result
            .map {
              CSTFilterAct.Result(false, it)
            }
  }

}
