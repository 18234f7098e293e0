/*
 * A text view that takes its default style from the theme's t8TextStyle attribute, through
 * constructors that @JvmOverloads exposes to XML inflation.
 */
package com.dortano.haoban.common.widget.easyTheme.textview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dortano.haoban.common.R

class HBT8TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.t8TextStyle) : AppCompatTextView(context, attrs, defStyle)
