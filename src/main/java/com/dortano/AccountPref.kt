/*
 * Saves and reads a phone number and its region in the private "account" shared preferences. The
 * Fragment variants pass the call to the hosting activity.
 */
package com.dortano

import android.content.Context

import androidx.fragment.app.Fragment

fun Context.savePhone(phoneRegion: String?, phone: String?) {
    val sharedPreferences = getSharedPreferences("account", Context.MODE_PRIVATE)
    val spe = sharedPreferences.edit()
    spe.putString("region", phoneRegion)
    spe.putString("phone", phone)
    // apply() writes to disk in the background. Passing null for either value removes that key,
    // and a later read then returns null.
    spe.apply()
}

fun Fragment.savePhone(phoneRegion: String?, phone: String?) {
    // requireActivity() throws if the fragment is not attached.
    requireActivity().savePhone(phoneRegion, phone)
}


fun Context.getRegion(): String? {
    val sharedPreferences = getSharedPreferences("account", Context.MODE_PRIVATE)
    return sharedPreferences.getString("region", null)
}

fun Context.getPhone(): String? {
    val sharedPreferences = getSharedPreferences("account", Context.MODE_PRIVATE)
    return sharedPreferences.getString("phone", null)
}

fun Fragment.getPhone(): String? {
    return requireActivity().getPhone()
}
