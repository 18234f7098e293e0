package com.google.zxing.client.android.decoder

/**
 * One preview frame for the decoders: luminance-first (NV21/YUV) [data] of [width] x [height],
 * and the part of it to search, [left], [top], [cropWidth] x [cropHeight].
 */
class Frame(
    @JvmField val data: ByteArray,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val cropWidth: Int,
    @JvmField val cropHeight: Int
) {
    /** The search area kept inside the frame (the scan box may reach past the preview's edge). */
    internal fun clampedCrop(): IntArray {
        val l = left.coerceIn(0, width - 1)
        val t = top.coerceIn(0, height - 1)
        val w = cropWidth.coerceIn(1, width - l)
        val h = cropHeight.coerceIn(1, height - t)
        return intArrayOf(l, t, w, h)
    }
}
