/*
 * Asks at run time for the call or SMS permission through RxPermissions and, once it is granted,
 * passes the number to the call or SMS extension. Each method returns the permission Observable,
 * so nothing runs until the caller subscribes.
 */
package com.dortano.haoban.common.tools

import android.Manifest
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.extension.callDirectly
import com.dortano.haoban.common.extension.openSMSApp
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

object PhoneUtils {

  @SuppressLint("MissingPermission")
  fun callPhone(activity: FragmentActivity, number: String):Observable<Boolean> {
    return RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
        .doOnNext {
          // The Boolean still reaches the subscriber, so a denial (false) is reported to the
          // caller and no action is taken.
          if (it) activity.callDirectly(number)
        }
  }

  fun sendMessage(activity: FragmentActivity, number: String):Observable<Boolean> {
    return RxPermissions(activity).request(Manifest.permission.SEND_SMS)
        .doOnNext {
          if (it) activity.openSMSApp(number)
        }
  }
}
