/*
 * Creates reward paging sources that all share the constructor's fixed identifiers, and keeps the
 * most recent one in dataSource.
 */
package com.dortano.haoban.customer.repository

import androidx.paging.DataSource
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.customer.model.Reward

class RewardsDataSourceFactory(val helper: PageHelper,
                               val gicEnterpriseId: String?,
                               val gicStoreId: String?,
                               val gicClerkId: String?,
                               val enterpriseId: String?,
                               val brandId: String?,
                               val storeId: String?,
                               val clerkId: String?,
                               val memberId: String?
) : DataSource.Factory<Int, Reward>() {
  /**
   * Reading this before the first create() throws UninitializedPropertyAccessException. Each
   * create() replaces it, so it always points at the newest source, and invalidating it affects
   * only that source.
   */
  lateinit var dataSource: ItemKeyedRewardsDataSource
  override fun create(): DataSource<Int, Reward> {
    dataSource = ItemKeyedRewardsDataSource(helper,
            gicEnterpriseId,
            gicStoreId,
            gicClerkId,
            enterpriseId,
            brandId,
            storeId,
            clerkId,
            memberId
    )

    return dataSource
  }
}
