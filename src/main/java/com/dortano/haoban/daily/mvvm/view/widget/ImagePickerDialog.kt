/*
 * A dialog pinned to the bottom of the screen that offers take-photo, album and reset actions,
 * plus an exit button. Each of the three action buttons passes the dialog itself to the callback
 * given at construction, so the caller decides whether to dismiss it. The exit button dismisses
 * the dialog directly.
 */
package com.dortano.haoban.daily.mvvm.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.dortano.haoban.customer.R

class ImagePickerDialog(
    context: Context,
    val capture: (ImagePickerDialog) -> Unit,
    val openAlbum: (ImagePickerDialog) -> Unit,
    val reset: (ImagePickerDialog) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate and setContentView, because a window feature can
        // only be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_image_pop)

        window!!.apply {
            setWindowAnimations(R.style.pop_anim_style)
            // A transparent background removes the default dialog frame, so only the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val attrs = attributes
            attrs.dimAmount = 0.0f
            attrs.gravity = Gravity.BOTTOM
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        findViewById<View>(R.id.tv_takep_photo).setOnClickListener {
            capture(this)
        }

        findViewById<View>(R.id.tv_album).setOnClickListener {
            openAlbum(this)
        }

        findViewById<View>(R.id.tv_reset).setOnClickListener {
            reset(this)
        }

        findViewById<View>(R.id.tv_exit).setOnClickListener {
            dismiss()
        }
    }
}
