/*
 * Shows the about screen: a version label, an update badge driven by the shared update info, and
 * click handlers for feedback and for update checks through a lazily bound update service.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.app.update.IUpdateServiceProxy
import com.dortano.haoban.app.update.UpdateStore
import com.dortano.haoban.app.update.bindCheckUpdateService
import com.dortano.haoban.common.extension.drawableResource
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.ActionView
import com.dortano.haoban.personalcenter.R
import org.jetbrains.anko.startActivity

class AboutActivity : BaseAct() {

    /**
     * Null until the bind callback in checkUpdate delivers a proxy.
     */
    private var service: IUpdateServiceProxy? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about)
        findViewById<TextView>(R.id.tv_version).text = "Version 2.1.82"

        // The badge shows only when hasUpdate() returns true; a null value or no update clears it
        // to null.
        UpdateStore.updateInfo.observe(this, Observer { updateInfo ->
            findViewById<ActionView>(R.id.action_update).badgeIcon =
                if (updateInfo?.hasUpdate() == true) drawableResource(R.drawable.badge_icon) else null
        })
    }

    fun feedback(v: View) {
        startActivity<FeedbackListAct>()
    }

    /**
     * The first click only binds and stores the proxy; later clicks call it, and if that call
     * throws, the service is bound again to replace the proxy.
     */
    fun checkUpdate(v: View) {
        if (service == null) {
            bindCheckUpdateService(true, true) {
                service = it
            }
        } else try {
            service?.checkUpdate()
        } catch (e: Exception) {
            bindCheckUpdateService(true, true) {
                service = it
            }
        }
    }
}
