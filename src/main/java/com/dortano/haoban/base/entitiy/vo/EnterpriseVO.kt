/*
 * Wraps an enterprise-like object for display, with title, image, authentication status and count
 * held as mutable body properties.
 */
package com.dortano.haoban.base.entitiy.vo

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.lang.Image

data class EnterpriseVO<T>(
        var realObject: T
) {
    var title: String? = null
    var imageUrl: Image? = null
    var authenticationStatus: Int? = 0 // 认证与否
    var count = 0

    companion object {
        /**
         * Copies name, logo and authentication status from the enterprise. The count is left at 0.
         * These body properties are not part of the data class equals, hashCode or copy, which
         * only use realObject.
         */
        fun from(enterprise: HBEnterprise): EnterpriseVO<HBEnterprise> {
            return EnterpriseVO(enterprise).apply {
                title = enterprise.enterpriseName
                authenticationStatus = enterprise.authenticationStatus
                imageUrl = enterprise.logoUrl
            }
        }
    }
}
