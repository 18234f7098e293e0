/*
 * Opens the order detail screen only after the store for storeId has been fetched. The fetch uses
 * the logged-in user id and enterprise id, falling back to empty strings when either is absent.
 */
package com.dortano.haoban.app.ewash

import com.dortano.haoban.app.ewash.ui.EWashBookDetailAct
import com.dortano.haoban.base.api.IEWashServices
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.activity

class IEWashServicesImpl : IEWashServices {
    override fun startDetail(navigator: INavigator, orderId: String, storeId: String, title: String) {
        // bindPrompt ties the request to the navigator's activity.
        GlobalBizApi.getStore(storeId,
                LoginInformation.user?.id ?: "",
                LoginInformation.enterprise?.enterpriseId ?: "")
                .bindPrompt(navigator.activity)
                .fullSubscribe {
                    // Passes the fetched store object in place of the raw storeId.
                    EWashBookDetailAct.start(navigator, orderId, it, title)
                }
    }
}
