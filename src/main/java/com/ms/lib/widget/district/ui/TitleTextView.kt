/*
 * A TextView whose default style comes from the theme attribute districtTitleViewStyle.
 */
package com.ms.lib.widget.district.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ms.lib.widget.district.R

class TitleTextView constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, R.attr.districtTitleViewStyle)
