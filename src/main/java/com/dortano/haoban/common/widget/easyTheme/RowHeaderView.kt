/*
 * A text view that takes its default style from the theme's rowHeaderStyle attribute when no other
 * style is passed.
 */
package com.dortano.haoban.common.widget.easyTheme

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dortano.haoban.common.R

class RowHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.rowHeaderStyle)
    : AppCompatTextView(context, attrs, defStyle)
