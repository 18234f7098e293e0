package com.google.zxing.client.android.utils

/**
 * NV21 frame helpers.
 */
object ByteUtils {

    /**
     * Rotates an NV21 frame of [width] x [height] clockwise by [rotation] (0, 90, 180 or 270).
     * For 90 and 270 the result is [height] x [width].
     */
    @JvmStatic
    fun rotateNV21(data: ByteArray, width: Int, height: Int, rotation: Int): ByteArray {
        if (rotation % 360 == 0) return data
        val frameSize = width * height
        val out = ByteArray(data.size)
        val swap = rotation % 180 != 0
        val outW = if (swap) height else width
        fun target(x: Int, y: Int): Pair<Int, Int> = when ((rotation % 360 + 360) % 360) {
            90 -> (height - 1 - y) to x
            180 -> (width - 1 - x) to (height - 1 - y)
            else -> y to (width - 1 - x)
        }
        for (y in 0 until height) {
            for (x in 0 until width) {
                val (nx, ny) = target(x, y)
                out[ny * outW + nx] = data[y * width + x]
            }
        }
        // The chroma plane: one V,U pair for each 2x2 block.
        val cw = width / 2
        val ch = height / 2
        val outCw = outW / 2
        for (y in 0 until ch) {
            for (x in 0 until cw) {
                val (nx, ny) = when ((rotation % 360 + 360) % 360) {
                    90 -> (ch - 1 - y) to x
                    180 -> (cw - 1 - x) to (ch - 1 - y)
                    else -> y to (cw - 1 - x)
                }
                val src = frameSize + (y * cw + x) * 2
                val dst = frameSize + (ny * outCw + nx) * 2
                if (src + 1 < data.size && dst + 1 < out.size) {
                    out[dst] = data[src]
                    out[dst + 1] = data[src + 1]
                }
            }
        }
        return out
    }
}
