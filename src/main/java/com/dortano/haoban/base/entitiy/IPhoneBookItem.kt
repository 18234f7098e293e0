/*
 * Describes a list item by a nullable display name and icon.
 */
package com.dortano.haoban.base.entitiy

interface IPhoneBookItem {
    fun getDisplayName(): String?
    fun getDisplayIcon(): String?
}
