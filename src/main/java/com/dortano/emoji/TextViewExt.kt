/*
 * Turns text containing emoji codes into a SpannableString in which each code is drawn as an image
 * from the app assets. Two regex passes run in turn over the same string. Each match is looked up
 * in its own map to get an asset path, and each image is sized to a fixed square dimension.
 */
package com.dortano.emoji

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.dimen
import java.util.regex.Pattern

fun TextView.setEmojiText(text: String) {
    this.text = getEmojiString(text)
}

fun getEmojiString(emojiText: String): SpannableString {
    val spannableString = SpannableString(emojiText)
    // Empty input is returned at once with no spans.
    if (emojiText == "") {
        return spannableString
    }
    // keyCodeRegex matches are looked up directly in keyCodeMap. keyRegex matches are trimmed before the
    // keyMap lookup.
    var matcher = Pattern.compile(EmojiComponent.keyCodeRegex).matcher(spannableString)
    while (matcher.find()) {
        val s = EmojiComponent.keyCodeMap[matcher.group()]?.imgUrl ?: ""
        // The span covers exactly the matched code, so the image stands in for those characters
        // while the underlying text stays unchanged.
        spannableString.setSpan(createEmojiSpann(s), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    matcher = Pattern.compile(EmojiComponent.keyRegex).matcher(spannableString)
    while (matcher.find()) {
        val s = EmojiComponent.keyMap[matcher.group().replace("", "").replace("", "")]?.imgUrl ?: ""
        spannableString.setSpan(createEmojiSpann(s), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}

private fun createEmojiSpann(url: String): ImageSpan {
    // The asset stream is closed by use once the drawable is decoded.
    return ImageSpan(HBApp.assets.open(url).use { Drawable.createFromStream(it, null) }
            .apply {
                // The drawable needs explicit bounds because ImageSpan draws it at its bounds
                // size.
                setBounds(0, 0, HBApp.dimen(R.dimen.size_30), HBApp.dimen(R.dimen.size_30))
            })
}
