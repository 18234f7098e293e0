/*
 * Activity, Dialog and Context extensions for window setup: soft-input mode, edge-to-edge status
 * bar and its icon shade, data binding content views, keyboard show and hide detection, and window
 * size. The status bar helpers return the activity so they can be chained, and both edit the decor
 * view's systemUiVisibility bits, so a later call keeps flags set by an earlier one.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

var Activity.softInputMode: Int
    get() = window.attributes.softInputMode
    set(value) {
        // Writing the attributes back through window.attributes is what makes the window apply the
        // new mode; changing the returned object alone is not enough.
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.softInputMode = value
        window.attributes = attributes
    }

fun Dialog.immerseStatusBar() {
    window?.let {
        // The checks are strict: API 22 and up get an edge-to-edge transparent bar, API 20 and 21
        // only get a translucent bar, and older versions are left untouched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            var systemUiVisibility: Int = it.decorView.systemUiVisibility
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.decorView.systemUiVisibility = systemUiVisibility
            it.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}

fun Activity.immerseStatusBar(@ColorInt color: Int = Color.TRANSPARENT): Activity {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var systemUiVisibility: Int = window.decorView.systemUiVisibility
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = systemUiVisibility
        window.statusBarColor = color
    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
    return this
}

fun Activity.requestStatusBarMode(darkMode: Boolean = true): Activity {
    // Light status bar icons need API 23, so older versions return unchanged. darkMode true adds
    // the flag so the bar draws dark icons, and false masks out only that bit.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return this
    var systemUiVisibility = window.decorView.systemUiVisibility
    systemUiVisibility = if (darkMode) {
        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    }
    window.decorView.systemUiVisibility = systemUiVisibility
    return this
}

fun <T : ViewDataBinding> AppCompatActivity.bindContentView(layoutId: Int): T {
    val binding = DataBindingUtil.setContentView<T>(this, layoutId)
    // With the activity as lifecycle owner, LiveData used in the layout updates the bound views.
    binding.lifecycleOwner = this
    return binding
}

fun Activity.bindKeyboardListener(
    onKeyboardShowAction: (Int, Rect) -> Unit,
    onKeyboardDismissAction: (() -> Unit)? = null
) {
    val view = findViewById<View>(android.R.id.content)!!
    // Shared by every layout callback, so each action fires once per transition rather than on
    // every relayout.
    var isKeyboardShow = false
    val screenSize = Point()
    // The full physical display height is read once at bind time and is not refreshed after later
    // size changes.
    this.windowManager.defaultDisplay.getRealSize(screenSize)
    val screenHeight = screenSize.y

    view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)

        // Difference between the screen height and the bottom of the visible area
        val keyboardHeight: Int = screenHeight - rect.bottom

        // if more than 300 pixels, it's probably a keyboard...
        if (!isKeyboardShow && keyboardHeight > 300) {
            isKeyboardShow = true
            onKeyboardShowAction.invoke(keyboardHeight, rect)
        } else if (isKeyboardShow && keyboardHeight < 300) {
            isKeyboardShow = false
            onKeyboardDismissAction?.invoke()
        }
    }
}

fun Context.windowWidth(): Int {
    val point = Point()
    // 通过 windowManager 获取屏幕大小
    val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getSize gives the area available to the app, which may exclude system decoration such as the
    // navigation bar, unlike the getRealSize used above.
    manager.defaultDisplay.getSize(point)
    return point.x
}

fun Context.windowHeight(): Int {
    val point = Point()
    // 通过 windowManager 获取屏幕大小
    val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    manager.defaultDisplay.getSize(point)
    return point.y
}
