/*
 * Pages brand-member search results by calling a single search endpoint for both the first page
 * and every later page, changing only the page number it sends. The search filters are fixed when
 * the source is constructed, so a different search needs a new instance. Each override only builds
 * a request Flowable for the base class, which also receives the page helper.
 */
package com.dortano.haoban.customer.repository

import androidx.paging.PageKeyedDataSource

import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.repository.BizPageKeyedDataSource
import com.dortano.haoban.customer.model.SearchCSTModel
import com.dortano.haoban.customer.repository.http.Api

import io.reactivex.Flowable

class SearchCSTDataSource(
        private val keyword: String = "",
        private val brandId: String? = "",
        private val clerkId: String? = "",
        private val storeId: String? = "",
        private val clerkType: Int? = 0,
        private val enterpriseId: String? = "",
        private val gicClerkId: String? = null,
        private val gicStoreId: String? = null,
        private val gicEnterpriseId: String? = null,
        helper1: PageHelper
) : BizPageKeyedDataSource<SearchCSTModel>(helper1) {

    /**
     * The initial load always asks for page 1, sized by requestedLoadSize, and ignores any key.
     */
    override fun createInitialRequest(params: PageKeyedDataSource.LoadInitialParams<Int>):
            Flowable<Resp<Page<SearchCSTModel>>> {
        return Api.releaseInstance.searchAllBrandMember(keyword, brandId, clerkId, storeId,
                clerkType, enterpriseId, gicClerkId, gicStoreId, gicEnterpriseId,
                1, params.requestedLoadSize)
    }

    /**
     * The paging key is passed straight through as the page number, so it must be a page index
     * rather than an item offset.
     */
    override fun createLoadRequest(params: PageKeyedDataSource.LoadParams<Int>):
            Flowable<Resp<Page<SearchCSTModel>>> {
        return Api.releaseInstance.searchAllBrandMember(keyword, brandId, clerkId, storeId,
                clerkType, enterpriseId, gicClerkId, gicStoreId, gicEnterpriseId,
                params.key, params.requestedLoadSize)
    }
}
