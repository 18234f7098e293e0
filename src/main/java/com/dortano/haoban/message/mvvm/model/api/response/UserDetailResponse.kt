/*
 * Mutable holder with four nullable properties that all start as null, so callers must handle any
 * of them being absent.
 */
package com.dortano.haoban.message.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.AuditStatus
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff

class UserDetailResponse {
    var enterprise: HBEnterprise? = null
    var applyUser: HBStaff? = null
    var employeeClerkAuditing: AuditStatus? = null
    var applyUserRoleCodeList: List<String>? = null
}
