/*
 * Supplies the customer screens with their index settings and paged member lists from the remote
 * APIs. fetchIndexResult zips four calls into one CSTFilterAct.Result: the sort and filter model,
 * optionally enriched with an unassigned-member count, plus three feature flags. getMemberList
 * turns one member-list response into a Single page, raising errors for unsuccessful replies.
 */
package com.dortano.haoban.customer.repository

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.repository.http.FaceIdApi
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function4

class CSTDataSource: IDataSource {

  override fun fetchIndexResult(
    store: Store,
    enterpriseId: String
  ): Flowable<CSTFilterAct.Result> {
    // Zip combines the first item of each source. A failure in the sort and filter branch fails
    // the whole result, while each of the three flags falls back to false on error.
    return Flowable.zip(
      Api.releaseInstance.findSortFilter(
        store.storeId,
        enterpriseId,
        store.gicStoreId,
        store.clerkId,
        store.gicEnterpriseId
      ).result.flatMap { sortAndFilterModel ->
        if (store.isStoreManager()) {
          // Only store managers get a count of members with no clerk. The count is written onto
          // the same model object, which is then passed on.
          Api.releaseInstance.findNoClerkMemberCount(
            enterpriseId,
            store.gicClerkId,
            store.gicStoreId,
            store.gicEnterpriseId,
            sortAndFilterModel.getNoBelongArgs(),
            store.storeId,
            store.clerkId,
            store.isManager
          ).map {
            // A missing result counts as zero.
            sortAndFilterModel.noBelongCount = it.result?.count ?: 0
            sortAndFilterModel
          }
        } else {
          // Non-managers always see zero, so the model never carries a stale count.
          sortAndFilterModel.noBelongCount = 0
          Flowable.just(sortAndFilterModel)
        }
      },
      Api.releaseInstance.canSearchAll(store.gicEnterpriseId).result.onErrorReturn { false },
      Api.releaseInstance.queryCanSendCardCoup(store.gicEnterpriseId).result.onErrorReturn { false },
      FaceIdApi.instance.isFaceIdOpen(store.gicEnterpriseId).onErrorReturn { false }.toFlowable(),
      Function4<SortAndFilterModel, Boolean?, Boolean?, Boolean, CSTFilterAct.Result> { sortAndFilter, canSearchAll, canSendCardCoupon, faceIdOpen ->
        CSTFilterAct.Result(canSearchAll!!, sortAndFilter, canSendCardCoupon!!, faceIdOpen)
      }
    )
  }

  override fun getMemberList(store: Store, params: String, enterpriseId: String, pageNum: Int, pageSize: Int): Single<Page<Customer>> {
    return Api.releaseInstance.getMemberInfoList(
      store.clerkId,
      store.storeId,
      store.isManager,
      params,
      enterpriseId,
      store.gicClerkId,
      store.gicStoreId,
      store.gicEnterpriseId,
      pageNum,
      pageSize
    ).map {
      // An unsuccessful response becomes a BizException that carries the whole response.
      if (!it.isSuccessful) {
        throw BizSubscriber.BizException(it)
      } else {
        // singleOrError then fails if the source emits no item or more than one.
        return@map it.result!!
      }
    }.singleOrError()
  }

  /**
   * This source always reports false.
   */
  override fun isNearly(): Boolean {
    return false
  }

  /**
   * Fixed title for the index of this source.
   */
  override fun indexTitle(): String {
    return "我的顾客"
  }

}
