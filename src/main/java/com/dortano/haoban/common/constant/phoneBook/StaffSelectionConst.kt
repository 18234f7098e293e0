/*
 * Route paths for the staff selection screens. Every path starts with /phoneBook/staff except the
 * three Radio pickers for brand, group and store, which use /phoneBook/radio instead. Unlike
 * ManageCenterConst, no argument keys are declared here, so these screens take no named keys from
 * this object.
 */
package com.dortano.haoban.common.constant.phoneBook

object StaffSelectionConst {
    interface StaffSelectionMainConst {
        companion object {
            /**
             * Every other staff path in this object begins with this value followed by a slash,
             * but each is a separate literal, so changing this one does not move them.
             */
            const val URL = "/phoneBook/staff"
        }
    }

    // 首页面
    interface StaffSelectionHomeConst {
        companion object {
            const val URL = "/phoneBook/staff/home"
        }
    }

    // 组织选人
    interface StaffSelectionDepartmentConst {
        companion object {
            const val URL = "/phoneBook/staff/department"
        }
    }

    // 群组选人
    interface StaffSelectionGroupConst {
        companion object {
            const val URL = "/phoneBook/staff/group"
        }
    }

    // 门店选人
    interface StaffSelectionStoreConst {
        companion object {
            const val URL = "/phoneBook/staff/store"
        }
    }

    // 公用组织架构
    interface StaffSelectionEnterpriseConst {
        companion object {
            const val URL = "/phoneBook/staff/enterprise"
        }
    }

    interface StaffSelectionStaffFilterConst {
        companion object {
            const val URL = "/phoneBook/staff/staffFilter"
        }
    }

    interface StaffSelectionContainerConst {
        companion object {
            const val URL = "/phoneBook/staff/container"
        }
    }

    // 选择单个品牌
    interface RadioBrandConst {
        companion object {
            const val URL = "/phoneBook/radio/brand"
        }
    }

    interface RadioGroupConst {
        companion object {
            const val URL = "/phoneBook/radio/group"
        }
    }

    interface RadioStoreConst {
        companion object {
            const val URL = "/phoneBook/radio/store"
        }
    }
}
