/*
 * Opens a customer-service chat for the logged-in user. start builds a chat configuration from
 * LoginInformation, the enterprise and the current store in ActionTrack, then hands it to
 * UdeskSDKManager together with the user id.
 */
package cn.udesk

import android.content.Context
import android.os.Build

import cn.udesk.config.UdeskConfig

import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.api.IUDESKService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.extension.ifNullOrEmpty

class UDESKServiceImpl : IUDESKService {
    override fun start(context: Context) {
        val udeskConfig = UdeskConfig.Builder()
        val userInfo = LoginInformation.user
        // The same id serves both as sdk_token and as the id passed to entryChat.
        val userId = LoginInformation.userIdSafely
        udeskConfig.setDefaultUserInfo(mutableMapOf<String, String>().apply {
            this["sdk_token"] = userId
            this["nick_name"] = userInfo?.nickName.ifNullOrEmpty("--")
            this["cellphone"] = userInfo?.phoneNumber.ifNullOrEmpty("--")
        })

        udeskConfig.setDefinedUserTextField(
            mutableMapOf<String, String>().apply {
                this["TextField_95041"] =
                    LoginInformation.enterprise?.enterpriseName.ifNullOrEmpty("--")
                this["TextField_95051"] =
                    "设备信息：Android ${Build.VERSION.RELEASE} 好办版本号：2.1.82"
                // Brand and store fields are added only when a store is set. Inside run, this is
                // the store, so this@apply names the map.
                ActionTrack.store.value?.run {
                    this@apply["TextField_37988"] = this.brandName.ifNullOrEmpty("--")
                    this@apply["TextField_37989"] = this.storeName.ifNullOrEmpty("--")
                }
            })
        // A null image URL is passed on as is.
        udeskConfig.setCustomerUrl(userInfo?.imageUrl?.imageUrl)
        UdeskSDKManager.getInstance().entryChat(context, udeskConfig.build(), userId)
    }
}
