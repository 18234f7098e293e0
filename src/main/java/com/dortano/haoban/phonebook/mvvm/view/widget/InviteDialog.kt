/*
 * Shows an invite bottom sheet. It inflates the invite layout with data binding and attaches the
 * caller's two listeners to the WeChat and message views. Cancel is wired here to close the sheet.
 * The caller's listeners get no handle to the dialog, and nothing here closes the sheet when they
 * fire.
 */
package com.dortano.haoban.phonebook.mvvm.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.WidgetInviteBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object InviteDialog {
    /**
     * 邀请dialog
     */
    fun showInviteDialog(
        context: Context,
        weChatListener: View.OnClickListener,
        messageListener: View.OnClickListener
    ) {
        val dialog = BottomSheetDialog(context)
        val binding = DataBindingUtil.inflate<WidgetInviteBinding>(
            LayoutInflater.from(context), R.layout.widget_invite, null, false
        )
        binding.wechat.setOnClickListener(weChatListener)
        binding.message.setOnClickListener(messageListener)
        // Cancel closes the sheet and then passes the clicked view to the Sensors Data click
        // tracker.
        binding.cancel.setOnClickListener {
            dialog.cancel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
