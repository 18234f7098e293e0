// Stand-in for Udesk's customer-service SDK (cn.udesk, not served by any registry): only the members the app
// calls. entryChat opens a plain chat screen (UdeskChatActivity) for the given customer, carrying the config.
package cn.udesk

import android.content.Context
import android.content.Intent
import cn.udesk.activity.UdeskChatActivity
import cn.udesk.config.UdeskConfig

class UdeskSDKManager private constructor() {

    /** The config of the chat last entered; the chat screen reads it. */
    var udeskConfig: UdeskConfig? = null
        private set

    fun entryChat(context: Context, config: UdeskConfig, customerId: String) {
        udeskConfig = config
        val intent = Intent(context, UdeskChatActivity::class.java)
            .putExtra(UdeskChatActivity.EXTRA_CUSTOMER_ID, customerId)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val instance = UdeskSDKManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
