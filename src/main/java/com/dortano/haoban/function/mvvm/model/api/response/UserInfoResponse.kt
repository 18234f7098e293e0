/*
 * Result of the user info request: the user as HBStaff plus a role list.
 */
package com.dortano.haoban.function.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.Role
import com.google.gson.annotations.SerializedName

class UserInfoResponse {
    /**
     * JSON key userDTO is read into user.
     */
    @SerializedName("userDTO")
    var user: HBStaff? = null

    var roleList: List<Role>? = null
}
