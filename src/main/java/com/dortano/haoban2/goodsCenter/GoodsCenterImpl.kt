/*
 * Handles a scanned QR code by first resolving a store through GlobalBizApi.getStore and then
 * passing it to ScanHelper.handleQRCode. The current user id and enterprise id are also passed
 * along with the caller's result callback.
 */
package com.dortano.haoban2.goodsCenter

import com.dortano.haoban.base.api.IGoodsCenterService
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban2.goodsCenter.mvvm.model.ScanHelper

class GoodsCenterImpl : IGoodsCenterService {
    override fun handleQRCodeResult(
        navigator: INavigator,
        result: String,
        action: (Boolean) -> Unit
    ) {
        GlobalBizApi.getStore("com.dortano.haoban2.goodsCenter", navigator) {
            val user = LoginInformation.user

            // A missing user or enterprise becomes an empty string rather than null.
            val userId = user?.id ?: ""
            val enterpriseId = LoginInformation.enterprise?.enterpriseId ?: ""

            ScanHelper.handleQRCode(navigator, result, enterpriseId, userId, it, action)
        }
    }
}
