package com.pelveto.lib.permission.annotation

/**
 * Marks the method of a compactCallBack target that runs when the request with this code is
 * denied: `(permission: String, retry: Boolean)`, the same two values as
 * [com.pelveto.lib.permission.OnRequestPermissionsCallBack.onDenied]. It may also take none.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class OnDeny(val value: Int)
