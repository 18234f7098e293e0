/*
 * Wraps a list of Role under the key roleList.
 */
package com.dortano.haoban.base.entitiy

data class RoleList(
        val roleList: List<Role>
)
