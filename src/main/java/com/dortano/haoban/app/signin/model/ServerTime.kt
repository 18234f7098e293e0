/*
 * A Parcelable server reply with the current time, the sign-in and sign-out times, a status code,
 * and a profile picture and name.
 */
package com.dortano.haoban.app.signin.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServerTime(
    var currentDateTime: Long,
    val signInTime: Long?,
    val signOutTime: Long?,
    val status: Int,
    val headPic: String?,
    val name: String?
) : Parcelable {
    /**
     * Status codes 0, 1 and 2 mean not signed, signed in and signed out.
     */
    companion object {
        const val STATE_SIGN_NON = 0
        const val STATE_SIGN_IN = 1
        const val STATE_SIGN_OUT = 2
    }
}
