/*
 * A bottom-anchored sheet offering four image actions: take a photo, pick from the album, reset,
 * or exit. It has no title bar, has a transparent background and spans the full screen width. Each
 * of the first three actions hands the dialog itself to a caller-supplied callback. Only the exit
 * action closes the dialog on its own.
 */
package com.dortano.haoban.customer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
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
        // Window features must be requested before the content view is set, so this call has to
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_image_pop)

        window!!.apply {
            setWindowAnimations(R.style.pop_anim_style)
            setBackgroundDrawable(ColorDrawable(0x00000000))
            // The dim flag is set, but with dimAmount at 0 nothing behind the sheet is visibly
            // darkened.
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.dimAmount = 0f
            attributes.apply {
                // Bottom gravity with MATCH_PARENT width makes the sheet span the screen edge to
                // edge and sit at the bottom.
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // These callbacks get the dialog rather than closing it first, so each caller decides
        // whether and when to dismiss.
        findViewById<View>(R.id.tv_takep_photo)
            .setOnClickListener { capture(this) }
        findViewById<View>(R.id.tv_album)
            .setOnClickListener { openAlbum(this) }
        findViewById<View>(R.id.tv_reset)
            .setOnClickListener { reset(this) }
        findViewById<View>(R.id.tv_exit)
            .setOnClickListener { dismiss() }
    }
}
