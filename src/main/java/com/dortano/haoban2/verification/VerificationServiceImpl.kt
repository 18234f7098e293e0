/*
 * Handles a scanned QR code by first getting a store for the verification module through
 * GlobalBizApi. It then passes the raw result, the store and the current enterprise and user ids
 * to ScanHelper, with empty strings for missing ids.
 */
package com.dortano.haoban2.verification

import com.dortano.haoban.base.api.IVerificationService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban2.verification.helper.ScanHelper

class VerificationServiceImpl: IVerificationService {
    
    override fun handleQRCodeResult(navigator: INavigator, result: String, action: (Boolean) -> Unit) {
        GlobalBizApi.getStore("com.dortano.haoban2.verification", navigator) {
            ScanHelper.handleQRCode(
                navigator,
                result,
                LoginInformation.enterprise?.enterpriseId ?: "",
                it,
                LoginInformation.user?.id ?: "",
                action
            )
        }
    }
}
