/*
 * Holds the path strings for the department radio views, one nested interface each. Only
 * DepartmentRadio also carries a request code and a result key.
 */
package com.dortano.haoban.common.constant.phoneBook

object DepartmentRadioConst {

    interface DepartmentRadio {
        companion object {

            const val URL = "/phoneBook/departmentRadio"

            /**
             * Its value, 101, is the same as
             * GroupSelectionConst.GroupSelection.DEPARTMENT_SELECTION_REQUEST.
             */
            const val REQUEST_DEPARTMENT_RADIO = 101

            const val RESULT_KEY_DEPARTMENT = "RESULT_KEY_DEPARTMENT"
        }
    }

    interface DepartmentRadioMain {
        companion object {

            const val URL = "/phoneBook/departmentRadio/main"
        }
    }

    interface DepartmentRadioEnterprise {
        companion object {

            const val URL = "/phoneBook/departmentRadio/enterprise"

        }
    }

    interface DepartmentRadioDepartment {
        companion object {

            const val URL = "/phoneBook/departmentRadio/department"

        }
    }

}
