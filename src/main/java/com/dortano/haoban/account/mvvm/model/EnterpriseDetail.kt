package com.dortano.haoban.account.mvvm.model

import com.dortano.haoban.base.entitiy.HBDepartment

/**
 * The answer of department/topDepartment: the enterprise's top department, whose id is the
 * enterprise's group id.
 */
class EnterpriseDetail {
    var departmentVO: HBDepartment? = null
}
