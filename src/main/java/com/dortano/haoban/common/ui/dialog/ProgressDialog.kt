/*
 * Shows a modal loading spinner that cannot be cancelled. onCreate builds a square, rounded panel
 * sized from the screen width, centres an indeterminate ProgressBar in it, and makes the window
 * around it transparent and undimmed. Back presses and outside taps do not close it, so whoever
 * shows it must also dismiss it.
 */
package com.dortano.haoban.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.setPadding
import kotlin.math.roundToInt

class ProgressDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The panel side is a fifth of the screen width: a 1080 px wide screen gives 216 px, and
        // the padding set below is a fifth of that, 43 px after rounding.
        val rawSize = context.resources.displayMetrics.run { widthPixels * 0.2f }.roundToInt()
        // Both come to 4 dp in pixels, for example 12 px at density 3.
        val radius = context.resources.displayMetrics.run { density * 4 }
        val elevation = context.resources.displayMetrics.run { density * 4f }

        val base = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(rawSize, rawSize)

            background = GradientDrawable().apply {
                setColor(Color.parseColor("#AA000000"))

                // Eight values, an x and a y radius for each corner, all equal so every corner is
                // rounded the same.
                cornerRadii = floatArrayOf(
                    radius, radius, // Top Left
                    radius, radius, // Top Right
                    radius, radius, // Bottom Right
                    radius, radius  // Bottom Left
                )
            }
            setElevation(elevation)
            setPadding((rawSize * 0.2f).roundToInt())
        }

        ProgressBar(base.context).apply {
            // The literal exceeds the Int range, so Kotlin types it as Long; toInt keeps the same
            // 32 ARGB bits.
            indeterminateTintList = ColorStateList.valueOf(0xFF448CFA.toInt())
        }.let {
            base.addView(it, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            })
        }

        setContentView(base)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window!!.apply {
            // A transparent window background leaves only the rounded panel visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.apply {
                // Dimming is switched on by the flag above, but an amount of 0 leaves the content
                // behind unchanged.
                dimAmount = 0f
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
