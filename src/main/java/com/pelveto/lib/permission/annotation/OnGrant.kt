package com.pelveto.lib.permission.annotation

/**
 * Marks the method of a [com.pelveto.lib.permission.PermissionCompat.Builder.compactCallBack]
 * target that runs once the request with this code is granted. It takes no arguments.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class OnGrant(val value: Int)
