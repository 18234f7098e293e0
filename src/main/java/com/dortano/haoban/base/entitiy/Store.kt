package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Store(val storeId: String, val storeName: String? = "--",
                 val brandName: String? = "--", val brandId: String = "",
                 val isManager: Int? = 0, val clerkId: String = "",
                 val gicStoreId: String?, val gicClerkId: String?, val gicEnterpriseId: String?) : Parcelable {
    companion object {
        const val CODE_MANAGER = 1
    }

    /**
     * Only an isManager of exactly 1 counts. Null or any other value means not a manager.
     */
    fun isStoreManager() = isManager == CODE_MANAGER

    /** The data report centre reads the manager flag as a Boolean under this name. */
    val isManager_2: Boolean get() = isStoreManager()
}
