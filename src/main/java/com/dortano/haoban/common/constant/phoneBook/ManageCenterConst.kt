/*
 * Route paths and argument keys for the phone book's management screens, grouped as one interface
 * per screen. Each interface keeps its values in a companion object as const val, so they are
 * compile-time constants. They are referenced as, for example,
 * ManageCenterConst.StoreAddConst.URL, and they can also be used in annotation arguments. A caller
 * navigates with a URL and passes data under the KEY_ strings, and the target screen reads the
 * data back with the same constants. REQUEST_ values are integer codes for screens that wait for a
 * result.
 */
package com.dortano.haoban.common.constant.phoneBook

object ManageCenterConst {

    // 企业管理中心
    interface EnterpriseManagementConst {
        companion object {
            const val URL = "/phoneBook/enterprise/management"
            /**
             * The value equals the KEY_ENTERPRISE_ID strings in several other interfaces here, so
             * an extra put under one of these constants can be read back under another.
             */
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
        }
    }

    // 创建企业
    interface EnterpriseCreateConst {
        companion object {
            const val URL = "/phoneBook/enterprise/create"
            const val KEY_ENTERPRISE_SIZE = "KEY_ENTERPRISE_SIZE"
            const val KEY_ENTERPRISE_AREA = "KEY_ENTERPRISE_AREA"
            const val KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
            const val KEY_TEAM_STAFFS = "KEY_TEAM_STAFFS"
        }
    }

    // 添加子部门
    interface SubdivisionAddConst {
        companion object {
            const val URL = "/phoneBook/subDivision/add"
            const val KEY_PARENT_DEPARTMENT_NAME = "KEY_PARENT_DEPARTMENT_NAME"
            const val KEY_PARENT_DEPARTMENT_ID = "KEY_PARENT_DEPARTMENT_ID"
            const val KEY_NEW_DEPARTMENT_NAME = "KEY_NEW_DEPARTMENT_NAME"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
        }
    }

    interface StoreIndoorImageConst {
        companion object {
            const val URL = "/phoneBook/store/indoorImage"
            const val KEY_STORE_ID = "KEY_STORE_ID"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_STORE_NAME = "KEY_STORE_NAME"
            /**
             * This is 101, the same number as StoreSettingConst.REQUEST_STORE_NAME, so the two
             * codes can only be told apart if no single screen handles results for both.
             */
            const val REQUEST_PICK_IMAGE = 101
            const val KEY_IMAGE_LIST = "KEY_IMAGE_LIST"
        }
    }

    // 添加员工
    interface StaffAddConst {
        companion object {
            const val URL = "/phoneBook/staff/add"
            /**
             * This string is the same KEY_STORE_ID value used in StaffDeleteConst,
             * StoreManagerConst and StoreStaffAddConst.
             */
            const val KEY_STORE_ID = "KEY_STORE_ID"
            const val KEY_POSITION = "KEY_POSITION"
            const val KEY_STAFF_NAME = "KEY_STAFF_NAME"
            const val KEY_IS_MANAGER = "KEY_IS_MANAGER"
            const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
            const val KEY_IS_DEPARTMENT_HEAD = "KEY_IS_DEPARTMENT_HEAD"
        }
    }

    // 部门管理
    interface DepartmentManagementConst {
        companion object {
            /**
             * This path differs from DepartmentSettingConst.URL only by a trailing r, so keep the
             * two routes apart when either is edited.
             */
            const val URL = "/phoneBook/department/manager"
        }
    }

    //群组管理
    interface GroupManagementConst {
        companion object {
            const val URL = "/phoneBook/group/manager"
        }
    }

    // 添加企业员工登陆的引导页
    interface EnterpriseLoginGuideConst {
        companion object {
            /**
             * Unlike every other path in this object, this one is under /personalCenter rather
             * than /phoneBook.
             */
            const val URL = "/personalCenter/enterprise/loginGuide"
        }
    }

    interface StaffDeleteConst {
        companion object {
            const val URL = "/phoneBook/staffDelete"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_DEPARTMENT_ID = "KEY_DEPARTMENT_ID"
            const val KEY_STORE_ID = "KEY_STORE_ID"
            const val KEY_STAFF_IDS = "KEY_STAFF_IDS"
            const val KEY_TYPE = "KEY_TYPE"
        }
    }

    interface DepartmentSettingConst {
        companion object {
            const val URL = "/phoneBook/department/manage"
            /**
             * The key string is ENTERPRISE_ID without the KEY_ prefix, so it does not match the
             * KEY_ENTERPRISE_ID value used by the other interfaces; the sender and the receiver
             * must both use this constant.
             */
            const val KEY_ENTERPRISE_ID = "ENTERPRISE_ID"
            const val KEY_MANAGER_NAME = "KEY_MANAGER_NAME"
            const val KEY_MANAGER_ID = "KEY_MANAGER_ID"
            const val KEY_PARENT_NAME = "KEY_PARENT_NAME"
            const val KEY_PARENT_ID = "KEY_PARENT_ID"
        }
    }

    interface StoreSettingConst {
        companion object {
            /**
             * This path extends StoreManagerConst.URL with /setting, so the two routes share a
             * prefix but stay distinct.
             */
            const val URL = "/phoneBook/store/manager/setting"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_STORE_CODE = "KEY_STORE_CODE"

            /**
             * The four request codes are all different (101, 103, 104 and 105), so a returned
             * result can be matched to the request that produced it; a new code needs a value not
             * already in this list.
             */
            const val REQUEST_STORE_AREA = 105
            const val REQUEST_STORE_ADDRESS = 104
            const val REQUEST_STORE_PHONE = 103
            const val REQUEST_STORE_NAME = 101
        }
    }

    interface BusinessCardConst {
        companion object {
            const val URL = "/phoneBook/businessCard"
            const val KEY_STAFF_ID= "KEY_STAFF_ID"
        }
    }

    interface StoreManagerConst {
        companion object {
            const val URL = "/phoneBook/store/manager"
            const val KEY_STORE_ID = "KEY_STORE_ID"
        }
    }

    interface StoreDeleteConst {
        companion object {
            const val URL = "/phoneBook/storeDelete"
        }
    }

    // 添加门店员工
    interface StoreStaffAddConst {
        companion object {
            const val URL = "/phoneBook/store/staffAdd"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
            const val KEY_POSITION = "KEY_POSITION"
            const val KEY_STORE_ID = "KEY_STORE_ID"
            const val KEY_STAFF_NAME = "KEY_STAFF_NAME"
            const val KEY_CODE = "KEY_CODE"
        }
    }

    interface StoreAddConst {
        companion object {
            const val URL = "/phoneBook/store/add"
            const val KEY_BRAND = "KEY_BRAND"
            const val KEY_GROUP = "KEY_GROUP"
            const val KEY_GROUP_ID = "KEY_GROUP_ID"
            const val KEY_GROUP_NAME = "KEY_GROUP_NAME"
            /**
             * KEY_ENTERPRISE and KEY_ENTERPRISE_ID are separate strings, as are KEY_STORE and
             * KEY_STORE_CODE, so each pair can carry two values in the same launch without
             * overwriting each other.
             */
            const val KEY_ENTERPRISE = "KEY_ENTERPRISE"
            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            const val KEY_STORE = "KEY_STORE"
            const val KEY_STORE_CODE = "KEY_STORE_CODE"
            const val KEY_STORE_NAME = "KEY_STORE_NAME"
            const val KEY_HEADER_CODE = "KEY_HEADER_CODE"
            const val KEY_HEADER_PHONE = "KEY_HEADER_PHONE"
            const val KEY_HEADER_NAME = "KEY_HEADER_NAME"
            const val KEY_HEADER_PHONE_REGION = "KEY_HEADER_PHONE_REGION"
        }
    }
}
