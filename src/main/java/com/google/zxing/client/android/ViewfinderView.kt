package com.google.zxing.client.android

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame over the camera preview that holds the scan box. ScanBoxView measures its scan area
 * relative to this view, which covers the preview one to one.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs)
