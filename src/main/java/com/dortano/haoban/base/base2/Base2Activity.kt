/*
 * Base activity that, right after the superclass onCreate, runs an overridable status bar setup
 * which by default immerses the status bar and requests its mode with true.
 */
package com.dortano.haoban.base.base2

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.requestStatusBarMode

open class Base2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
    }

    /**
     * Called once from onCreate after super.onCreate; subclasses override it to change or skip the
     * default setup.
     */
    open fun initStatusBar() {
        immerseStatusBar().requestStatusBarMode(true)
    }
}
