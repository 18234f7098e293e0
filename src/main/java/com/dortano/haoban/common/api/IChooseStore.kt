/*
 * Declares one call that opens store choosing from an Activity; storeId may be null.
 */
package com.dortano.haoban.common.api

import android.app.Activity

interface IChooseStore {

    fun chooseStore(activity:Activity, serializeKey: String, enterpriseId: String, userId: String, dest: String, resultKey: String = "store", storeId: String? = null)
}
