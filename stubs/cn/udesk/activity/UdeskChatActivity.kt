// Stand-in for Udesk's chat screen (cn.udesk, not served by any registry): a plain screen that shows who is
// asking for help and what the app told the SDK about them. No chat service can be reached from here.
package cn.udesk.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cn.udesk.UdeskSDKManager

class UdeskChatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = UdeskSDKManager.getInstance().udeskConfig
        val text = StringBuilder("客服会话\n")
        text.append("客户：").append(intent.getStringExtra(EXTRA_CUSTOMER_ID) ?: "").append('\n')
        config?.defaultUserInfo?.forEach { (k, v) -> text.append(k).append("：").append(v).append('\n') }
        config?.definedUserTextField?.forEach { (k, v) -> text.append(k).append("：").append(v).append('\n') }
        setContentView(TextView(this).apply {
            id = android.R.id.text1
            setPadding(32, 32, 32, 32)
            this.text = text
        })
    }

    companion object {
        const val EXTRA_CUSTOMER_ID = "cn.udesk.customer_id"
    }
}
