package com.pelveto.lib.permission

/**
 * The answer to a permission request.
 */
interface OnRequestPermissionsCallBack {
    /** Every permission asked for is granted. */
    fun onGrant()

    /**
     * [permission] (the first one refused) was denied. [retry] tells whether it may still be asked
     * for again; false once the user chose "don't ask again" (or the system won't ask).
     */
    fun onDenied(permission: String?, retry: Boolean)
}
