package com.dortano.emoji

import com.dortano.emoji.entity.Emoji
import com.dortano.haoban.common.arms.modules.HBApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.util.regex.Pattern

/**
 * The picture emoji of assets/emoji.json, for turning message text into pictures:
 * [keyCodeMap] / [keyCodeRegex] find them by key code, [keyMap] / [keyRegex] by key ("[微笑]").
 * The patterns match only known emoji (a pattern that never matches when there are none).
 */
object EmojiComponent {

    private val pictures: List<Emoji> by lazy {
        val list: List<Emoji> = HBApp.assets.open("emoji.json").use {
            Gson().fromJson(InputStreamReader(it, Charsets.UTF_8), object : TypeToken<List<Emoji>>() {}.type)
        }
        list.filter { it.status != 0 && it.type != "code" && !it.imgUrl.isNullOrEmpty() }
    }

    val keyCodeMap: Map<String, Emoji> by lazy {
        pictures.filter { !it.keyCode.isNullOrEmpty() }.associateBy { it.keyCode!! }
    }

    val keyMap: Map<String, Emoji> by lazy {
        pictures.filter { !it.key.isNullOrEmpty() }.associateBy { it.key!! }
    }

    val keyCodeRegex: String by lazy { alternation(keyCodeMap.keys) }

    val keyRegex: String by lazy { alternation(keyMap.keys) }

    private fun alternation(keys: Collection<String>): String =
        if (keys.isEmpty()) "(?!)"
        else keys.sortedByDescending { it.length }.joinToString("|") { Pattern.quote(it) }
}
