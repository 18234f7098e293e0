/*
 * Parcelable clerk record whose Int flags count as true only when equal to 1.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class TransferClerk(
    val employeeClerkId: String,
    val name: String,
    val isManager: Int, // 是否为负责人 1:是
    val tranferCheck: Int, // 是否正在转岗 1:是
    val headPic: String
) : Parcelable {
    /**
     * Renamed on the JVM because the isManager property's getter already has the signature
     * isManager() there.
     */
    @JvmName("isManagerClerk") fun isManager() = isManager == 1
    fun isTransferRunning() = tranferCheck == 1

    /**
     * Only employeeClerkId decides equality and hashing, so records sharing an id count as
     * duplicates even when name or flags differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as TransferClerk

        if (employeeClerkId != other.employeeClerkId) return false

        return true
    }

    override fun hashCode(): Int {
        return employeeClerkId.hashCode()
    }
}
