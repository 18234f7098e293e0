/*
 * Shows a template message as one centred 12dip text line, 38dip tall and full width. createView
 * must run before bindMessage, because bindMessage writes msgContent into the lateinit tv that
 * createView assigns. The position and every callback are ignored.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.message.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

class ItemTemplateMessage : AnkoComponent<Context>, IMessageLayout {

    lateinit var tv: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        textView {
            // This keeps a reference for bindMessage to use; calling bindMessage before createView
            // throws UninitializedPropertyAccessException.
            tv = this
            textSizeDip = 12f
            center()
            textColorResource = R.color.c2_color
            // The text view is the root view, so it has no parent to call lparams on; its size is
            // set directly here.
            layoutParams = ViewGroup.MarginLayoutParams(matchParent, dip(38))
        }
    }

    override fun bindMessage(
        position: Int,
        message: IMMessage,
        imMessage: ((IMMessage) -> Unit)?,
        failedAction: ((IMMessage) -> Unit)?,
        headAction: ((IMMessage) -> Unit)?
    ) {
        tv.text = message.msgContent
    }

    /**
     * This is left empty because the template line shows no sender information.
     */
    override fun bindUserInfo(userInfo: UserInfo?) {
    }
}
