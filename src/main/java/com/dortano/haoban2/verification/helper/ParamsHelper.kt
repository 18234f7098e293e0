/*
 * Builds request parameters from a store and an enterprise id, adding each key only when its value
 * is non-null. With a null store, only enterpriseId can appear.
 */
package com.dortano.haoban2.verification.helper

import com.dortano.haoban.base.entitiy.Store

fun createParams(
    store: Store?,
    enterpriseId: String?,
    userId: String?
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
       store?.storeId?.let { put("storeId", it) }
       store?.gicEnterpriseId?.let { put("gicEnterpriseId", it) }
       store?.gicStoreId?.let { put("gicStoreId", it) }
       enterpriseId?.let { put("enterpriseId", it) }
       store?.clerkId?.let { put("clerkId", it) }
       store?.gicClerkId?.let { put("gicClerkId", it) }
    }
}
