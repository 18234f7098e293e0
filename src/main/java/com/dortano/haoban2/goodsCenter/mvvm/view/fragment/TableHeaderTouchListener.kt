/*
 * Stateless singleton that returns true, which consumes each touch before the view's own touch
 * handling runs.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.MotionEvent
import android.view.View

/**
 * 拦截表头上的所有触摸事件.
 */
internal object TableHeaderTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
