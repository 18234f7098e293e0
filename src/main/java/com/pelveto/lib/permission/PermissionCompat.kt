/*
 * Builder collects the permissions, retry flag and callback; request asks only for the permissions
 * not yet held. The actual asking goes through a headless PermissionFragment, added once per
 * activity under TAG and reused after that. The fragment maps each request code to its retry flag
 * and callback until the system answers. AnnotatedCallBack turns that answer into reflective calls
 * on a target's annotated methods. request needs a FragmentActivity, because it casts the activity
 * to reach its fragment manager.
 */
package com.pelveto.lib.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelveto.lib.permission.annotation.OnDeny
import com.pelveto.lib.permission.annotation.OnGrant

/**
 * Asks for runtime permissions and hands the answer to a callback:
 * `PermissionCompat.create(activity).permissions(...).callBack(cb).build().request()`.
 * Permissions already held are granted at once without asking. With `compactCallBack(target, code)`
 * the answer goes to the target's methods annotated `@OnGrant(code)` / `@OnDeny(code)`.
 * With `retry(true)` a refusal that may still be asked for again is asked once more before it is
 * reported.
 */
class PermissionCompat private constructor(private val builder: Builder) {

    companion object {
        /**
         * Tag under which the single fragment of an activity is found again, so later requests
         * reuse it.
         */
        private const val TAG = "com.pelveto.lib.permission.PermissionFragment"

        @JvmStatic
        fun create(activity: Activity): Builder = Builder(activity)
    }

    class Builder internal constructor(internal val activity: Activity) {
        /**
         * Empty by default; then nothing is missing and request calls onGrant at once.
         */
        internal var permissions: Array<out String> = emptyArray()
        internal var retry = false
        internal var callBack: OnRequestPermissionsCallBack? = null

        fun permissions(vararg permissions: String): Builder {
            this.permissions = permissions
            return this
        }

        fun retry(retry: Boolean): Builder {
            this.retry = retry
            return this
        }

        fun callBack(callBack: OnRequestPermissionsCallBack): Builder {
            this.callBack = callBack
            return this
        }

        /** Sends the answer to [target]'s methods annotated with [requestCode]. */
        fun compactCallBack(target: Any, requestCode: Int): Builder {
            // Replaces any callBack set before it: whichever of callBack and compactCallBack is
            // called last wins.
            this.callBack = AnnotatedCallBack(target, requestCode)
            return this
        }

        fun build(): PermissionCompat = PermissionCompat(this)
    }

    fun request() {
        val activity = builder.activity
        val callBack = builder.callBack
        // Only permissions not granted yet are asked for; asking for camera and storage while
        // storage is held asks only for camera.
        val missing = builder.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callBack?.onGrant()
            return
        }
        val fm = (activity as FragmentActivity).supportFragmentManager
        // Committed now rather than later, so the fragment is attached before ask calls
        // requestPermissions on it.
        val fragment = fm.findFragmentByTag(TAG) as? PermissionFragment ?: PermissionFragment().also {
            fm.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
        }
        fragment.ask(missing.toTypedArray(), builder.retry, callBack)
    }

    /** A headless fragment that receives the system's answer. */
    class PermissionFragment : Fragment() {
        /**
         * Each request code maps to its own retry flag and callback, so several requests can be
         * waiting on one fragment.
         */
        private val pending = HashMap<Int, Pair<Boolean, OnRequestPermissionsCallBack?>>()
        private var nextCode = 1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Kept across configuration changes, so pending still holds the callbacks when the
            // answer arrives.
            retainInstance = true
        }

        internal fun ask(permissions: Array<String>, retry: Boolean, callBack: OnRequestPermissionsCallBack?) {
            // Codes keep only the low eight bits: the 256th request gets 256 and 0xff, which is 0,
            // so codes repeat after 256 requests.
            val code = nextCode++ and 0xff
            pending[code] = retry to callBack
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An answer whose code isn't pending is ignored; remove means each answer is handled
            // once.
            val (retry, callBack) = pending.remove(requestCode) ?: return
            val deniedIndex = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
            // With an empty permissions array, deniedIndex is -1, denied is null and canAskAgain
            // is false, so the callback gets onDenied(null, false).
            if (permissions.isNotEmpty() && deniedIndex < 0) {
                callBack?.onGrant()
                return
            }
            val denied = permissions.getOrNull(deniedIndex)
            val canAskAgain = denied != null && shouldShowRequestPermissionRationale(denied)
            if (retry && canAskAgain) {
                // Asked once more; the second answer is final.
                val stillMissing = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
                // Only the refused ones are asked for again; with camera granted and storage
                // refused, only storage is asked for.
                ask(stillMissing.toTypedArray(), false, callBack)
                return
            }
            // Only the first refused permission is reported, even when several were refused.
            callBack?.onDenied(denied, canAskAgain)
        }
    }

    private class AnnotatedCallBack(private val target: Any, private val requestCode: Int) : OnRequestPermissionsCallBack {
        override fun onGrant() {
            // declaredMethods holds only the target class's own methods, not inherited ones; the
            // first match found is the one called.
            target.javaClass.declaredMethods
                .firstOrNull { it.getAnnotation(OnGrant::class.java)?.value == requestCode }
                ?.let {
                    it.isAccessible = true
                    it.invoke(target)
                }
        }

        override fun onDenied(permission: String?, retry: Boolean) {
            target.javaClass.declaredMethods
                .firstOrNull { it.getAnnotation(OnDeny::class.java)?.value == requestCode }
                ?.let {
                    it.isAccessible = true
                    // A two-parameter method gets the permission (an empty string for null) and
                    // the retry flag; a method with any other number of parameters is called with
                    // none.
                    if (it.parameterTypes.size == 2) it.invoke(target, permission ?: "", retry) else it.invoke(target)
                }
        }
    }
}
