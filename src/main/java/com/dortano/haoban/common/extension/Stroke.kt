/*
 * Value type of stroke size and color; dashWidth and dashGap default to 0.
 */
package com.dortano.haoban.common.extension

data class Stroke(val size: Float, val color: Int, val dashWidth: Float = 0f, val dashGap: Float = 0f)
