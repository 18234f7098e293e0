/*
 * Creates customer-list paging sources from the filter and identity properties as they stand at
 * each create() call, and records each created source in a LiveData so invalidate() can reach it.
 */
package com.dortano.haoban.customer.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.customer.model.Customer

/**
 * 客户物理数据源工厂
 */
class CSTDataSourceFactory(val helper: PageHelper) : DataSource.Factory<Int, Customer>() {

  private val dataSourceLiveData = MutableLiveData<DataSource<Int, Customer>>()

  var enterpriseId: String? = ""
  var clerkId: String? = ""
  var storeId: String? = ""
  var clerkType: Int = 0
  var searchParams: String = ""

  var gicClerkId: String? = null
  var gicStoreId: String? = null
  var gicEnterpriseId: String? = null


  override fun create(): DataSource<Int, Customer> {
    val res = ItemKeyedCSTDataSource(
            searchParams,
            clerkId,
            storeId,
            clerkType,
            enterpriseId,
            gicClerkId,
            gicStoreId,
            gicEnterpriseId,
            helper)
    // postValue delivers on the main thread later, so invalidate() called before that delivery
    // still sees the previous source, or null on the first load.
    dataSourceLiveData.postValue(res)
    return res
  }

  fun invalidate() {
    dataSourceLiveData.value?.invalidate()
  }
}
