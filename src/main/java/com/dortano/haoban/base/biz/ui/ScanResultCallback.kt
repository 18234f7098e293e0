/*
 * Calls the activity's restartSpot(2000) only when the reported outcome is false.
 */
package com.dortano.haoban.base.biz.ui

internal class ScanResultCallback(private val handler: ScanResultHandler) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            handler.scope.activity.restartSpot(2000)
        }
    }
}
