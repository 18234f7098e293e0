/*
 * Defines a sub-enterprise by a non-null name and avatar URL.
 */
package com.dortano.haoban.base.entitiy

interface ISubEnterprise {
    fun getName(): String
    fun avatarUrl(): String
}
