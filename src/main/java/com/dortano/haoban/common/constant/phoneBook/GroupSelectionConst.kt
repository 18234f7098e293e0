/*
 * Holds path strings and key names for group selection and store filtering. GroupSelectionConst is
 * a class, but its nested interfaces and their companion objects need no instance of it, so
 * constants are read as GroupSelectionConst.StoreFilter.URL.
 */
package com.dortano.haoban.common.constant.phoneBook

class GroupSelectionConst {

    interface GroupSelection {
        companion object {

            const val URL = "/phoneBook/groupSelection"

            const val KEY_GROUP_SELECTION = "KEY_GROUP_SELECTION"

            /**
             * Same value, 101, as DepartmentRadioConst.DepartmentRadio.REQUEST_DEPARTMENT_RADIO.
             */
            const val DEPARTMENT_SELECTION_REQUEST = 101

            /**
             * The id and the name use separate keys, so both can be returned together.
             */
            const val DEPARTMENT_RESULT_ID = "DEPARTMENT_RESULT_ID"
            const val DEPARTMENT_RESULT_NAME = "DEPARTMENT_RESULT_NAME"
        }
    }

    interface MainGroupSelection {
        companion object {

            const val URL = "/phoneBook/groupSelection/main"
        }
    }

    interface EnterpriseGroupSelection {
        companion object {

            const val URL = "/phoneBook/groupSelection/enterprise"
        }
    }

    interface DepartmentGroupSelection {
        companion object {

            const val URL = "/phoneBook/groupSelection/department"

            /**
             * These two keys have the same strings as the department and enterprise id keys in
             * ArchitectureConst.
             */
            const val KEY_DEPARTMENT_ID = "KEY_DEPARTMENT_ID"

            const val KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
        }
    }

    interface StoreFilter {
        companion object {

            /**
             * The StoreType and StoreGroup paths below extend this path with /storeType and
             * /group.
             */
            const val URL = "/phoneBook/groupSelection/storeFilter"

            const val KEY_STORE_OF_AREA = "KEY_STORE_OF_AREA"

            const val KEY_STORE_OF_GROUP = "KEY_STORE_OF_GROUP"

            const val KEY_PART_STORE = "KEY_PART_STORE"

            const val KEY_STORE_TYPE = "KEY_STORE_TYPE"
        }
    }

    interface StoreType {
        companion object {

            const val URL = "/phoneBook/groupSelection/storeFilter/storeType"
        }
    }

    interface StoreGroup {
        companion object {

            const val URL = "/phoneBook/groupSelection/storeFilter/group"
        }
    }
}
