/*
 * Drives permission requests through Robolectric FragmentActivity screens and checks what the
 * callbacks receive. Each test builds a request with PermissionCompat, then answer() replays a
 * grant or a denial for every permission in the screen's last recorded request. The shared
 * callBack and the Screen methods log into lists, so each assertion compares the exact order of
 * calls.
 */
package com.pelveto.lib.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.pelveto.lib.permission.annotation.OnDeny
import com.pelveto.lib.permission.annotation.OnGrant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Permissions: what a screen hears back from a permission request. */
@RunWith(RobolectricTestRunner::class)
class PermissionCompatTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * JUnit makes a new instance for each test method, so this log starts empty in every test;
     * entries read "grant" or "deny <permission> <retry>".
     */
    private val events = ArrayList<String>()
    private val callBack = object : OnRequestPermissionsCallBack {
        override fun onGrant() { events.add("grant") }
        override fun onDenied(permission: String?, retry: Boolean) { events.add("deny $permission $retry") }
    }

    /** Answers the pending system request the way the user would. */
    private fun answer(granted: Boolean, activity: FragmentActivity = this.activity) {
        // Only the newest request recorded on that activity is answered, so a test answers each
        // request before the same screen asks again.
        val request = shadowOf(activity).lastRequestedPermission
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Granting in the application shadow as well keeps the permission held for later checks,
        // not only reported in the result array.
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // the system answers the activity, which hands the answer to the asking fragment
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    @Test
    fun heldPermissionsAreGrantedWithoutAsking() {
        // The permission is already held before the request, so the test expects onGrant without
        // any answer().
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        PermissionCompat.create(activity).permissions(Manifest.permission.CAMERA).callBack(callBack).build().request()
        assertEquals(listOf("grant"), events)
    }

    @Test
    fun theUsersAnswerReachesTheCallback() {
        PermissionCompat.create(activity).permissions(Manifest.permission.CALL_PHONE).callBack(callBack).build().request()
        answer(granted = false)
        // CALL_PHONE denied once logs "deny android.permission.CALL_PHONE false", so a plain
        // denial reports retry as false.
        assertEquals(listOf("deny ${Manifest.permission.CALL_PHONE} false"), events)

        // the system takes one request at a time from a screen: the next one comes from another screen
        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PermissionCompat.create(other).permissions(Manifest.permission.SEND_SMS).callBack(callBack).build().request()
        answer(granted = true, activity = other)
        assertEquals("grant", events.last())
    }

    class Screen {
        val calls = ArrayList<String>()
        @OnGrant(1) fun capture() { calls.add("capture") }
        /**
         * Takes the denied permission and the retry flag, the same values onDenied receives.
         */
        @OnDeny(1) fun onDeny(pm: String, retry: Boolean) { calls.add("deny $pm") }
        @OnGrant(2) fun locate() { calls.add("locate") }
    }

    @Test
    fun annotatedMethodsAnswerTheirRequestCode() {
        val screen = Screen()
        // Code 1 ties this request to the methods annotated with 1 on screen.
        PermissionCompat.create(activity).permissions(Manifest.permission.CAMERA).compactCallBack(screen, 1).build().request()
        answer(granted = false)
        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PermissionCompat.create(other).permissions(Manifest.permission.ACCESS_FINE_LOCATION).compactCallBack(screen, 2).build().request()
        answer(granted = true, activity = other)
        // Each code reaches only its own methods: capture never runs after the denial of code 1,
        // and only locate answers the grant of code 2.
        assertEquals(listOf("deny ${Manifest.permission.CAMERA}", "locate"), screen.calls)
    }
}
