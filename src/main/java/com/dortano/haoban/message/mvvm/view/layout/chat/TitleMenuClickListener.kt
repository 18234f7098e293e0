/*
 * Handles clicks on the title bar menu. It passes the owning activity and the clicked view to the
 * chat layout's plugin, then reports the click through the Sensors Analytics auto-track helper.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.view.View
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.AnkoContext

class TitleMenuClickListener(
        private val kl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        chatLayout.layoutPlugin.titleMenuClick(ui.owner, view)
        // This runs only after titleMenuClick returns, so an exception thrown by the plugin skips
        // this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
