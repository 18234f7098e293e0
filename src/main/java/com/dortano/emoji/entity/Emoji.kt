package com.dortano.emoji.entity

/**
 * One entry of assets/emoji.json. [type] "code" is a Unicode emoji written as text ([keyCode]);
 * any other type is a picture at [imgUrl] (a path in the assets) that stands for [key] (such as
 * "[微笑]") or [keyCode] in a message. Entries with [status] 0 are switched off.
 */
data class Emoji(
    val status: Int = 1,
    val type: String? = null,
    val key: String? = null,
    val keyCode: String? = null,
    val imgUrl: String? = null
)
