/*
 * An image view that takes its default look from the theme's hbEmptyImageStyle attribute unless
 * the caller passes another style attribute.
 */
package com.dortano.haoban.common.widget.easyTheme

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dortano.haoban.common.R

class EmptyImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.hbEmptyImageStyle)
    : AppCompatImageView(context, attrs, defStyleAttr)
