package com.dortano.haoban.app.ewash.model

/**
 * Hex literals above Int.MAX_VALUE are Long; toInt keeps the ARGB bits.
 */
internal const val hintColor = 0xffa5afb8.toInt()

internal const val highlightColor = 0xff448cfa.toInt()

internal const val highlightTextColor = 0xff222222.toInt()

internal const val unknownColor = 0xffff5152.toInt()
