/*
 * This image view takes its defaults from the theme's districtCancelViewStyle attribute. Its only
 * constructor takes a context and a nullable AttributeSet.
 */
package com.ms.lib.widget.district.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ms.lib.widget.district.R

class CancelView : AppCompatImageView{

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.districtCancelViewStyle){
    }
}
