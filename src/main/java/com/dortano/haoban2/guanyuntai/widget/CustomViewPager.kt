package com.dortano.haoban2.guanyuntai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

// ViewPager that ignores touch input, so pages can only be changed in code
class CustomViewPager: ViewPager {
    
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    /**
     * Returning false here and in onTouchEvent means swipes never turn the page; touches go to the
     * child views instead.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
    
    
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
