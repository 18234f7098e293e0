/*
 * Sends a scanned string to the goods-center service, along with a navigator over the scope's
 * activity and a ScanResultCallback that reaches that activity again through this handler's scope.
 */
package com.dortano.haoban.base.biz.ui

import com.dortano.haoban.base.api.IGoodsCenterService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.ActivityNavigator

internal class ScanResultHandler(val scope: CaptureBottomBarScope) : (String) -> Unit {
    override fun invoke(result: String) {
        (ServiceFactory.alias(IGoodsCenterService::class) as IGoodsCenterService).handleQRCodeResult(
            ActivityNavigator(scope.activity),
            result, ScanResultCallback(handler = this)
        )
    }
}
