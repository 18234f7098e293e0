/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry serves: the members the app
 * calls. init() sets the activity window's status-bar colour and light/dark icons.
 */
package com.gyf.barlibrary

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ImmersionBar private constructor(private val activity: Activity) {
    private var color: Int? = null
    private var darkFont = false

    fun statusBarColor(@ColorRes colorRes: Int): ImmersionBar = apply { color = ContextCompat.getColor(activity, colorRes) }

    fun statusBarDarkFont(dark: Boolean): ImmersionBar = apply { darkFont = dark }

    /**
     * Only the status bar is set here, while ImmersionBar's own init also applies its
     * navigation-bar colour and its other window settings.
     */
    fun init() {
        val window = activity.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        color?.let { window.statusBarColor = it }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                if (darkFont) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun destroy() {
        color = null
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): ImmersionBar = ImmersionBar(activity)
    }
}
