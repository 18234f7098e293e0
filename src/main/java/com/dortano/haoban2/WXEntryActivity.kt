/*
 * Receives WeChat OpenSDK callbacks. onCreate and onNewIntent hand the launching intent to the
 * SDK, which then calls onReq or onResp on this activity. Only sign-in (SendAuth) responses are
 * acted on. An error shows a toast, while success forwards the returned code to LauncherActivity.
 * Every response finishes the activity, so it never stays on screen.
 */
package com.dortano.haoban2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dortano.haoban.account.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.ui.dialog.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate before the first handleIntent call, and reused for later intents.
     */
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            api.registerApp("YOUR_WECHAT_APP_ID")
            // The SDK parses the intent and calls back onReq or onResp on this activity.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() matched to the newest launch before the SDK handles it.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    Toast.makeErrorToast(this, getString(R.string.errcode_deny), 0).show()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toast.makeErrorToast(this, getString(R.string.errcode_cancel), 0).show()
                }
                BaseResp.ErrCode.ERR_UNSUPPORT -> {
                    Toast.makeErrorToast(this, getString(R.string.errcode_unsupported), 0).show()
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // Success starts LauncherActivity with the auth code under
                    // "wechat_login_code". CLEAR_TOP brings an existing instance forward and
                    // closes the activities above it, instead of stacking a new copy.
                    val intent = Intent(HBApp, LauncherActivity::class.java)
                    intent.from("wechat_login_code" to baseResp.code)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    navigator.start(intent)
                }
                else -> {
                    Toast.makeErrorToast(this, getString(R.string.errcode_unknown), 0).show()
                }
            }
        }
        // Runs for every response, including non-auth ones, so the activity closes after each
        // callback.
        finish()
    }
}
