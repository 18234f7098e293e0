/*
 * Holds an enterprise id together with a nullable list of enterprises.
 */
package com.dortano.haoban.account.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBEnterprise

class LoginEnterpriseInformation {
    var enterpriseId: String? = null
    var enterpriseDTOList: MutableList<HBEnterprise>? = null
}
