/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: the members
 * the app calls. Permissions already granted answer at once; the others are asked through a
 * headless fragment, whose answer is emitted.
 */
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

data class Permission @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false
)

class RxPermissions private constructor(private val activity: FragmentActivity, private val fm: FragmentManager) {

    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.requireActivity(), fragment.childFragmentManager)

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** true when every permission is granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).toList().map { list -> list.all { it.granted } }.toObservable()

    /** One [Permission] per permission asked. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        // With no permissions this emits nothing, and request() then gives true; RxPermissions
        // itself throws IllegalArgumentException on an empty list.
        val missing = permissions.filterNot { isGranted(it) }
        // Granted permissions are emitted first and the asked ones after them, while RxPermissions
        // emits one result per permission in the order given.
        val granted = Observable.fromIterable(permissions.filter { isGranted(it) }.map { Permission(it, true) })
        if (missing.isEmpty()) granted
        else granted.concatWith(holder().ask(missing.toTypedArray()))
    }

    private fun holder(): Holder {
        (fm.findFragmentByTag(TAG) as? Holder)?.let { return it }
        return Holder().also { fm.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
    }

    /** The headless fragment that asks the system and receives its answer. */
    class Holder : Fragment() {
        private val pending = HashMap<String, PublishSubject<Permission>>()

        fun ask(permissions: Array<String>): Observable<Permission> {
            val subjects = permissions.map { p -> pending.getOrPut(p) { PublishSubject.create() } }
            requestPermissions(permissions, REQUEST_CODE)
            return Observable.concat(subjects.map { it.take(1) })
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, p ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                pending.remove(p)?.onNext(Permission(p, granted, !granted && shouldShowRequestPermissionRationale(p)))
            }
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
        private const val REQUEST_CODE = 42
    }
}
