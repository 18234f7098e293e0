@file:JvmName("EmojiPanelKt")

package com.dortano.emoji

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder so emojiPanel { } can be nested in Anko layouts.
 */
inline fun ViewManager.emojiPanel(theme: Int = 0, init: EmojiPanel.() -> Unit = {}): EmojiPanel {
    return ankoView({ EmojiPanel(it) }, theme, init)
}
