/*
 * String helpers for display: null placeholders, sized image URLs, coloring or trimming text
 * around a key, lenient JSON parsing and an MD5 hex digest.
 */
package com.dortano.haoban.common.extension

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import java.math.BigInteger
import java.security.MessageDigest

import org.json.JSONObject

fun String?.ifNullOrEmpty(placeholder: String) = if (this.isNullOrEmpty()) placeholder else this

fun String.imageUrlWithViewSize(view : View) = this.imageUrlWithFixSize(view.width.takeIf { it > 0 } ?: 200, view.height.takeIf { it > 0 } ?: 200)

fun String.imageUrlWithFixSize(w : Int, h : Int) = "${this}?imageView2/1/w/$w/h/$h"

/**
 * Colors only the first occurrence of key; an absent key leaves the text unstyled.
 */
fun String.pretty(key: String, color: Int): SpannableString {
    val index = this.indexOf(key)

    val ss = SpannableString(this)
    val cs = ForegroundColorSpan(color)
    if (index != -1) {
        ss.setSpan(cs, index, index + key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return ss
}

/**
 * Any parse exception yields an empty JSONObject, never a thrown error.
 */
fun String?.toJSON() =
        try {
            JSONObject(this)
        } catch (e: Exception) {
            JSONObject()
        }

fun String.md5(): String {
    val instance = MessageDigest.getInstance("MD5")
    val digest = instance.digest(this.toByteArray())
    // BigInteger drops leading zero digits, so the hex is padded back to 32; a digest starting
    // with byte 0x0a would otherwise give 31 digits.
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}

fun <T> T?.ifNull(placeholder: T): T = this ?: placeholder

// Cuts the text around key, adding "..." on trimmed sides, until it fits the given width.
fun String.substring(key: String, width: Int, paint: Paint): String {
    // The offsets assume key occurs in the text; only its first occurrence is used.
    val start = indexOf(key)
    val end = start + key.length

    Log.d("shubw", this)

    // Starting at the larger side makes the first pass show the whole text; for "abcKEYdefgh",
    // start 3, end 6 and pageWidth 5, then 4 gives "abcKEYdefg..." and 2 gives "...bcKEYde...".
    var pageWidth = maxOf(start, length - end)

    while (true) {
        var leftEllipsis = start > pageWidth
        var rightEllipsis = end + pageWidth < length

        val result = with(StringBuilder()) {
            var startIndex = 0
            var endIndex = this@substring.length

            if (leftEllipsis) {
                startIndex = start - pageWidth
                this.append("...")
            }
            if (rightEllipsis) {
                endIndex = end + pageWidth
            }

            this.append(this@substring.substring(startIndex, endIndex))
            if (rightEllipsis) {
                this.append("...")
            }

            this.toString()

        }

        // At zero the key with its ellipses is returned even if it is still wider than width.
        if (pageWidth == 0) return result

        if (paint.measureText(result) <= width)
            return result
        else if (pageWidth < 1)
            pageWidth = 0
        else
            pageWidth--
    }

}
