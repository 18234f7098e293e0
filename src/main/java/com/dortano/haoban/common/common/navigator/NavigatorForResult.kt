/*
 * Starts activities for a result through a headless ResultFragment that sits on the host activity
 * under one fixed tag. Constructing a navigator finds or adds that fragment. Every startForResult
 * overload builds an Intent if it needs one and hands it to the fragment, which either returns an
 * Observable or calls a Callback. The extension functions put key/value pairs on the intent before
 * the launch.
 */
package com.dortano.haoban.common.common.navigator

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import com.dortano.haoban.common.extension.from

class NavigatorForResult {

  /**
   * Called only when the started activity returns RESULT_OK; any other result code is dropped.
   */
  interface Callback {
    fun onActivityResultOk(data: Intent?)
  }

  companion object {
    private var TAG = "NavigatorForResult"
  }


  val activity: FragmentActivity
  private var fm: ResultFragment

  constructor(activity: FragmentActivity) {
    this.activity = activity
    fm = getAvoidOnResultFragment()
  }

  constructor(fragment: Fragment) {
    this.activity = fragment.requireActivity()
    fm = getAvoidOnResultFragment()
  }

  /**
   * Reuses the fragment tagged TAG, so repeated navigators on one activity share it.
   * executePendingTransactions attaches a new fragment at once, so it can launch right away. A
   * different kind of fragment under that tag throws.
   */
  private fun getAvoidOnResultFragment(): ResultFragment {
    var fragment = activity.supportFragmentManager.findFragmentByTag(TAG)

    if (fragment == null) {
      fragment = ResultFragment()

      val fragmentManager = activity.supportFragmentManager
      fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
      fragmentManager.executePendingTransactions()
    } else if (fragment !is ResultFragment) {
      throw RuntimeException("can not set tag '$TAG' for $fragment")
    }

    return fragment
  }

  /**
   * The launch happens only when the returned Observable is subscribed.
   */
  fun startForResult(intent: Intent): Observable<ActivityResultInfo> {
    return fm.startForResult(intent)
  }

  fun startForResult(clazz: Class<*>): Observable<ActivityResultInfo> {
    val intent = Intent(fm.activity, clazz)

    return startForResult(intent)
  }

  inline fun <reified T: Activity> startForResult(callback: Callback) {
    val intent = Intent(activity, T::class.java)

    startForResult(intent, callback)
  }

  fun startForResult(intent: Intent, callback: Callback) {
    fm.startForResult(intent, callback)
  }

  fun startForResult(clazz: Class<*>, callback: Callback) {
    val intent = Intent(fm.activity, clazz)

    startForResult(intent, callback)
  }
}

inline fun <reified T: Activity> FragmentActivity.startForResult(callback: NavigatorForResult.Callback, vararg args: Pair<String, Any>) {
  val intent = Intent(this, T::class.java)

  // Applies args to the intent through from before the launch.
  intent.from(*args)

  val fr = NavigatorForResult(this)

  fr.startForResult(intent, callback)
}

inline fun <reified T: Activity> Fragment.startForResult(callback: NavigatorForResult.Callback, vararg args: Pair<String, Any>) {
  val intent = Intent(requireContext(), T::class.java)

  intent.from(*args)

  val fr = NavigatorForResult(this)

  fr.startForResult(intent, callback)
}
