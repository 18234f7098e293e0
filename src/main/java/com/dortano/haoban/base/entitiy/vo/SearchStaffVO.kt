/*
 * Wraps either a shared contact entity or a staff record in one display shape for search results,
 * and keeps the source object in realObject. Each companion from overload builds the wrapper, then
 * copies the matching source fields into its mutable properties.
 */
package com.dortano.haoban.base.entitiy.vo

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.lang.Image

data class SearchStaffVO<T>(var realObject: T) {
    var imageUrl: Image? = null
    var phoneNumber: String? = null
    var ofGroup: String? = null
    var uniqueId: String? = null
    var title: String? = null

    companion object {
        fun from(sharedEntity: SharedEntity): SearchStaffVO<SharedEntity> = SearchStaffVO(sharedEntity).apply {
            uniqueId = sharedEntity.sharedContactId
            // When the shared entity has no employee clerk, title, image, phone and group stay
            // null, but uniqueId is set either way.
            if (sharedEntity.ext?.employeeClerk != null) {
                title = sharedEntity.ext?.employeeClerk?.staffName
                imageUrl = sharedEntity.ext?.employeeClerk?.imageUrl
                phoneNumber = sharedEntity.ext?.employeeClerk?.phoneNumber
                ofGroup = sharedEntity.ext?.employeeClerk?.storeName
            }
        }

        fun from(staff: HBStaff): SearchStaffVO<HBStaff> = SearchStaffVO(staff).apply {
            title = staff.staffName
            uniqueId = staff.staffId
            imageUrl = staff.imageUrl
            ofGroup = staff.storeName
            phoneNumber = staff.phoneNumber
        }
    }
}
