/*
 * Renders a time divider row in the message list. createView builds a centered TextView with
 * 12-dip text, full width and 38 dip tall, and stores it; bindMessage then writes the message's
 * msgContent into it. createView must run before bindMessage, because reading the lateinit
 * textView earlier throws.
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

class ItemTimeLayout : AnkoComponent<Context>, IMessageLayout {

    lateinit var textView: TextView

    /**
     * Only msgContent is used; position and the three callbacks are ignored, so this row sets up
     * no tap handling.
     */
    override fun bindMessage(
        position: Int,
        message: IMMessage,
        imMessage: ((IMMessage) -> Unit)?,
        failedAction: ((IMMessage) -> Unit)?,
        headAction: ((IMMessage) -> Unit)?
    ) {

        textView.text = message.msgContent
    }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        textView {
            textView = this
            center()
            textSizeDip = 12f
            textColorResource = R.color.c2_color
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(38))
        }
    }

    override fun bindUserInfo(userInfo: UserInfo?) {

    }
}
