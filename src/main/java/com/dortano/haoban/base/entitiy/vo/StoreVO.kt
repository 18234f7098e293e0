/*
 * Converts a shared entity or a store record into a title, image and count for store lists, and
 * keeps the source as realObject.
 */
package com.dortano.haoban.base.entitiy.vo

import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.lang.Image

class StoreVO<T>(var realObject: T){
    var imageUrl: Image? = null
    var title: String? = null
    /**
     * Stays 0 for shared entities, because only the HBStore overload copies clerkCount.
     */
    var count: Int = 0

    companion object {
        fun from(store: SharedEntity): StoreVO<SharedEntity> =
                StoreVO(store).apply {
                    imageUrl = store.ext?.store?.imageDetail
                    title = store.employeeStoreName
                }

        fun from(store: HBStore): StoreVO<HBStore> = StoreVO(store).apply {
            imageUrl = store.imageDetail
            title = store.storeName
            count = store.clerkCount
        }
    }
}
