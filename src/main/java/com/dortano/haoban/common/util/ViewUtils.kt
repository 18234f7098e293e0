/*
 * Helpers for building views and drawables and for setting window flags, most of them reading
 * resources through the app-wide application object. Drawables are made whole: text is painted
 * once onto a small bitmap that then tiles, or the first character of a string becomes a 150dp
 * FontDrawable. Status bar handling picks flags by platform version so that layouts draw under the
 * bar.
 */
package com.dortano.haoban.common.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.ui.drawable.FontDrawable

object ViewUtils {


    fun <T : View> createView(view: T): T {
        // generateViewId returns an id that does not clash with resource-generated ids, so a view
        // built in code gets a unique id before it joins a layout.
        val viewId = ViewCompat.generateViewId()
        view.id = viewId
        return view
    }


    //创建一个水印
    fun createWaterMarkDrawable(text: String): BitmapDrawable {
        val paint = Paint()
        paint.measureText(text)
        // The 240x240 tile repeats in both directions, so the text pattern recurs every 240
        // pixels.
        val b: Bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        canvas.drawColor(Color.WHITE)
        paint.color = Color.GRAY
        paint.alpha = 80
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = 150f
        val path = Path()
        // The path rises from (30,150) to (300,0), so the text runs diagonally; the 30f vertical
        // offset moves it off the line, and anything past the bitmap edge is clipped.
        path.moveTo(30f, 150f)
        path.lineTo(300f, 0f)

        canvas.drawTextOnPath(text, path, 0f, 30f, paint)
        val drawable = BitmapDrawable(null, b)
        drawable.setTileModeXY(
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
        drawable.setDither(true);
        return drawable
    }


    fun getColor(@ColorRes resId: Int): Int {
        return getHBApp().resources.getColor(resId)
    }

    fun createFontDrawable(@StringRes stringId: Int): FontDrawable {
        // Only the first character of the string is used, so an empty string throws, as does a
        // null application.
        val app = Haoban.application!!
        return FontDrawable.Builder(
            app,
            app.getString(stringId)[0]
        ).setSizeDp(150).setColor_2(
            app.resources.getColor(R.color.c9_color)
        ).build()

    }

    fun createFontDrawable(text: String?, fontColor: Int): FontDrawable {
        val app = Haoban.application!!
        return FontDrawable.Builder(
            app,
            text!![0]
        ).setSizeDp(150).setColor_2(
            fontColor
        ).build()

    }

    fun createFontDrawable(textId: Int, fontColor: Int): FontDrawable {
        val app = Haoban.application!!
        return FontDrawable.Builder(
            app,
            app.getString(textId)[0]
        ).setSizeDp(150).setColor_2(
            fontColor
        ).build()

    }


    fun setTranslucentStatus(activity: Activity) {
        val window: Window = activity.window
        // From Lollipop on, translucency is cleared and the status bar is made transparent, with
        // layout flags so content extends beneath it; on KitKat the translucent flag is set
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option: Int =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
