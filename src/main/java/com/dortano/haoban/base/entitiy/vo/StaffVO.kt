/*
 * Turns a staff record or a shared contact into a uniqueId, title and image triple for staff
 * lists, and keeps the source as realObject.
 */
package com.dortano.haoban.base.entitiy.vo

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.lang.Image

class StaffVO<T>(
        var uniqueId: String? = null,
        var title: String? = null,
        var imageUrl: Image? = null,
        var realObject: T
) {
    companion object {
        fun from(staff: HBStaff): StaffVO<HBStaff> = StaffVO(
                imageUrl = staff.imageUrl,
                title = staff.staffName.ifNullOrEmpty("--"),
                uniqueId = staff.staffId,
                realObject = staff)

        fun from(staff: SharedEntity): StaffVO<SharedEntity> = StaffVO(
                imageUrl = staff.ext?.employeeClerk?.imageUrl,
                title = staff.employeeStoreName,
                uniqueId = staff.sharedContactId,
                realObject = staff)
    }
}
