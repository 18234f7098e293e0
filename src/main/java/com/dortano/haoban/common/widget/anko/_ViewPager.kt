/*
 * ViewPager subclass exposing an lparams extension for Anko children, which builds
 * ViewPager.LayoutParams from width, height, decor flag and gravity.
 */
package com.dortano.haoban.common.widget.anko

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class _ViewPager(context: Context, attrs: AttributeSet? = null): ViewPager(context, attrs) {
    inline fun <T: View> T.lparams(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        isDecor: Boolean = false,
        gravity: Int = Gravity.NO_GRAVITY,
        init: ViewPager.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = ViewPager.LayoutParams()
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.isDecor = isDecor
        layoutParams.gravity = gravity
        // init runs after the defaults are set, so it can override any of them, and the assignment
        // below makes the view use the finished params.
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }

}
