/*
 * Permission result consumer that opens CaptureActivity from the given activity only when the
 * permission was granted, so a null or denied result does nothing.
 */
package com.dortano.haoban.base.biz.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

internal class CaptureStartConsumer(
    private val activity: FragmentActivity
) : Consumer<Permission> {

    override fun accept(permission: Permission?) {
        if (permission?.granted == true) {
            activity.startActivity(Intent(activity, CaptureActivity::class.java))
        }
    }
}
