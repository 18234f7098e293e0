/*
 * Builds a string query map from the current store's ids and the enterprise id, suitable for calls
 * such as GlobalBizApi.request.
 */
package com.dortano.haoban.base.biz

import com.dortano.haoban.base.entitiy.Store

/**
 *
{
"storeId": "{{storeId}}",   // 门店id
"gicEnterpriseId": "{{gicEnterpriseId}}",
"clerkId": "{{clerkId}}",
"gicClerkId": "{{gicClerkId}}",
"gicStoreId": "{{gicStoreId}}",
"enterpriseId": "{{enterpriseId}}"
}
 */
fun createParams(store: Store?, enterpriseId: String?, userId: String?) : Map<String, String> {
    // Only non-null values are added, so keys can be missing. For example, a null store with
    // enterpriseId "e1" gives {enterpriseId=e1}.
    val params = mutableMapOf<String, String>()
    store?.storeId?.run { params["storeId"] = this }
    store?.gicEnterpriseId?.run { params["gicEnterpriseId"] = this }
    store?.gicStoreId?.run { params["gicStoreId"] = this }
    enterpriseId?.run { params["enterpriseId"] = this }
    store?.clerkId?.run { params["clerkId"] = this }
    store?.gicClerkId?.run { params["gicClerkId"] = this }

    return params
}
