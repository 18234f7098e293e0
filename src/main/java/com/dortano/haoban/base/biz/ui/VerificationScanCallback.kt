/*
 * Calls the activity's restartSpot(2000) after every verification outcome, whether it succeeded or
 * not.
 */
package com.dortano.haoban.base.biz.ui

internal class VerificationScanCallback(private val handler: VerificationScanHandler) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        handler.scope.activity.restartSpot(2000)
    }
}
