@file:JvmName("NavigatorForResultKt")

package com.dortano.haoban.common.common.navigator

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.extension.from

/**
 * Builds an intent for T with the given extras; callback hears only RESULT_OK.
 */
inline fun <reified T: Activity> FragmentActivity.startForResult(callback: NavigatorForResult.Callback, vararg args: Pair<String, Any>) {
  val intent = Intent(this, T::class.java)

  intent.from(*args)

  val fr = NavigatorForResult(this)

  fr.startForResult(intent, callback)
}

/**
 * Same as the activity version; results go through the host activity's shared fragment.
 */
inline fun <reified T: Activity> Fragment.startForResult(callback: NavigatorForResult.Callback, vararg args: Pair<String, Any>) {
  val intent = Intent(requireContext(), T::class.java)

  intent.from(*args)

  val fr = NavigatorForResult(this)

  fr.startForResult(intent, callback)
}
