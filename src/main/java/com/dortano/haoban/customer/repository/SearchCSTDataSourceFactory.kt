/*
 * Builds member-search data sources from the current keyword and fixed filters, and remembers the
 * latest source so the search can be restarted. To search again, set keyword and then call
 * invalidate; the paging library then calls create for a new source that uses the new keyword.
 */
package com.dortano.haoban.customer.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.customer.model.SearchCSTModel

class SearchCSTDataSourceFactory(
        val helper: PageHelper,
        private val brandId: String? = null,
        private val clerkId: String? = null,
        private val storeId: String? = null,
        private val clerkType: Int? = null,
        private val enterpriseId: String? = null,
        private val gicClerkId: String? = null,
        private val gicStoreId: String? = null,
        private val gicEnterpriseId: String? = null
) : DataSource.Factory<Int, SearchCSTModel>() {
    //  参数
    var keyword: String = ""

    /**
     * Holds the most recently created source, so that invalidate has something to act on.
     */
    private val dataSourceLiveData = MutableLiveData<DataSource<Int, SearchCSTModel>>()

    override fun create(): DataSource<Int, SearchCSTModel> {
        // The keyword is copied at this point, so changing it later affects only the next source
        // that is created.
        val dataSource = SearchCSTDataSource(
                keyword, brandId, clerkId, storeId, clerkType, enterpriseId,
                gicClerkId, gicStoreId, gicEnterpriseId, helper
        )
        // postValue delivers the value asynchronously, so until it lands, value can still be null
        // or the previous source, and an early invalidate may do nothing.
        dataSourceLiveData.postValue(dataSource)
        return dataSource
    }

    fun invalidate() {
        dataSourceLiveData.value?.invalidate()
    }
}
