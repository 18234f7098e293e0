/*
 * Passes a scanned string to the verification service with a navigator over the scope's activity.
 * Its VerificationScanCallback reads the scope from this handler to reach the activity afterwards.
 */
package com.dortano.haoban.base.biz.ui

import com.dortano.haoban.base.api.IVerificationService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.ActivityNavigator

internal class VerificationScanHandler(val scope: CaptureBottomBarScope) :
    (String) -> Unit {
    override fun invoke(result: String) {
        (ServiceFactory.alias(IVerificationService::class) as IVerificationService).handleQRCodeResult(
            ActivityNavigator(scope.activity),
            result, VerificationScanCallback(handler = this)
        )
    }
}
