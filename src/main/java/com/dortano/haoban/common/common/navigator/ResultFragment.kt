/*
 * A headless fragment that launches activities and routes each result back by its request code.
 * Each launch draws an unused random code and stores an Observable subject or a Callback under it.
 * onActivityResult removes that entry and delivers the result to it.
 */
package com.dortano.haoban.common.common.navigator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.Random

@SuppressLint("UseSparseArrays")
class ResultFragment : Fragment() {

  private val mSubjects: HashMap<Int, PublishSubject<ActivityResultInfo>> = HashMap()
  private val mCallbacks: HashMap<Int, NavigatorForResult.Callback> = HashMap()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps the pending maps alive across configuration changes, so results still find their
    // subject or callback.
    retainInstance = true
  }

  @SuppressLint("CheckResult")
  fun startForResult(intent: Intent): Observable<ActivityResultInfo> {
    val subject = PublishSubject.create<ActivityResultInfo>()

    // Code generation and the launch wait for subscription, so each subscription starts its own
    // activity.
    val obs: Observable<ActivityResultInfo> = subject.doOnSubscribe {
      val requestCode = generateRequestCode()
      mSubjects[requestCode] = subject
      startActivityForResult(intent, requestCode)
    }

    return obs
  }

  fun startForResult(intent: Intent, callback: NavigatorForResult.Callback) {
    val requestCode = generateRequestCode()
    mCallbacks[requestCode] = callback
    startActivityForResult(intent, requestCode)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    mSubjects.remove(requestCode)?.let {
      it.onNext(ActivityResultInfo(resultCode, data))
      it.onComplete()
    }

    // The subject received every result code, but a callback only hears RESULT_OK.
    mCallbacks.remove(requestCode)?.let {
      if (resultCode == Activity.RESULT_OK) {
        it.onActivityResultOk(data)
      }
    }
  }

  private fun generateRequestCode(): Int = Random().let {
    var requestCode: Int
    do {
      // The bound 1 shl 16 keeps codes in 0..65535, the 16-bit range that FragmentActivity
      // accepts.
      requestCode = it.nextInt(1 shl 16)
    } while (
      mSubjects.containsKey(requestCode) ||
      mCallbacks.containsKey(requestCode))

    return requestCode
  }

}
