/*
 * Route paths for the phone book's main, staff-adding and staff-size screens; the nested
 * interfaces are reached through the class name without creating an instance.
 */
package com.dortano.haoban.common.constant.phoneBook

class PhoneBookConst {

    // 主页面
    interface PhoneBookMainConst {
        companion object {
            const val URL = "/phoneBook/main"
        }
    }

    interface EnterpriseStaffAddConst {
        companion object {
            const val URL = "/phoneBook/enterpriseStaffAdd"
        }
    }

    // 人员规模
    interface StaffSizeConst {
        companion object {
            const val URL = "/phoneBook/staffSize"
        }
    }
}
