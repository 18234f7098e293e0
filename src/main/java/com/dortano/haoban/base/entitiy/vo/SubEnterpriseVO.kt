/*
 * Wraps a department as a list row with its name, clerk count and source object. realObject is
 * nullable because the no-argument constructor fills it in after creation.
 */
package com.dortano.haoban.base.entitiy.vo

import com.dortano.haoban.base.entitiy.HBDepartment

class SubEnterpriseVO<T> {
    var title: String? = null
    var count: Int = 0
    var realObject: T? = null

    companion object {
        fun from(department: HBDepartment): SubEnterpriseVO<HBDepartment> = SubEnterpriseVO<HBDepartment>().apply {
            title = department.departmentName
            count = department.clerkCount
            realObject = department
        }
    }
}
