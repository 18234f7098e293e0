@file:JvmName("EmojiGlide")

package com.dortano.emoji.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the emoji picture at [url], a path inside the app's assets.
 */
fun ImageView.loadEmoji(url: String?) {
    Glide.with(this).load("file:///android_asset/${url ?: ""}").into(this)
}
