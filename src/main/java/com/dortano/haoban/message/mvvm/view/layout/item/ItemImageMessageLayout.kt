/*
 * Renders an image message bubble whose content view is built once in onCreateContentView and then
 * updated through the shared msg LiveData. Each bind call pushes a new message into msg, and the
 * image view's observer reloads the picture from msgContent and re-installs its click listener.
 * The click callback lives in a separate field, so whichever callback was bound last is used.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.im.entity.IMMessage

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.padding

class ItemImageMessageLayout(
    owner: LifecycleOwner,
    isSelf: Boolean,
    arrowColor: Int
) : AbstractItemMessageLayout(owner, isSelf, arrowColor) {

    /**
     * This is set by bind and read only when a click happens, so a later bind replaces the
     * callback without a new listener being needed.
     */
    private var action: ((IMMessage) -> Unit)? = null

    override fun onCreateContentView(parent: _LinearLayout) {
        parent.imageView {
            adjustViewBounds = true
            // With adjustViewBounds on, capping the width also scales the height, so the image
            // keeps its aspect ratio.
            maxWidth = sizeByRatio(100)
            padding = dip(4)
            backgroundDrawable = createGradientDrawable(arrowColor, 0, null, 4f, null, null, null, density)
            msg.observe(owner, Observer { message ->
                load(message?.msgContent)
                setOnClickListener {
                    action?.invoke(message)
                }
            })
        }
    }

    override fun bind(message: IMMessage, imMessage: ((IMMessage) -> Unit)?) {
        msg.value = message
        action = imMessage
    }
}
