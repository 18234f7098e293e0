/*
 * Every factory method goes through make, which inflates the binding, colours its card and hands
 * the card to a platform toast as a custom view. The result is wrapped together with the text it
 * shows. show and cancel pass straight through to that platform toast, so a caller can cancel a
 * toast it has already shown.
 */
package com.dortano.haoban.common.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.dortano.haoban.common.databinding.ToastBinding

/**
 * The app's toast: a rounded dark card (R.layout.toast through [ToastBinding]) in the middle of
 * the screen. Success and error toasts differ only by the card's colour.
 * A duration of 0 is short, anything else long, as with android.widget.Toast.
 */
class Toast private constructor(val toast: android.widget.Toast, val text: CharSequence) {

    fun show() {
        toast.show()
    }

    fun cancel() {
        toast.cancel()
    }

    companion object {
        /**
         * These literals are too large for a positive Int, so toInt() keeps their bits and turns
         * them into signed ARGB ints, which setCardBackgroundColor accepts.
         */
        private const val NORMAL = 0xCC000000.toInt()
        private const val SUCCESS = 0xE6229A5B.toInt()
        private const val ERROR = 0xE6D9453A.toInt()

        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
            make(context, text, duration, NORMAL)

        @JvmStatic
        fun makeText(context: Context, @StringRes resId: Int, duration: Int): Toast =
            make(context, context.getString(resId), duration, NORMAL)

        @JvmStatic
        fun makeSuccessToast(context: Context, text: CharSequence, duration: Int): Toast =
            make(context, text, duration, SUCCESS)

        @JvmStatic
        fun makeErrorToast(context: Context, text: CharSequence, duration: Int): Toast =
            make(context, text, duration, ERROR)

        private fun make(context: Context, text: CharSequence, duration: Int, color: Int): Toast {
            // The caller's context is used only when it has no application context.
            val app = context.applicationContext ?: context
            val binding = ToastBinding.inflate(LayoutInflater.from(app))
            binding.content = text.toString()
            // This applies the content binding at once, so the text is already in the view when
            // the toast receives it rather than on a later frame.
            binding.executePendingBindings()
            (binding.root as CardView).setCardBackgroundColor(color)
            binding.textView.setTextColor(Color.WHITE)
            @Suppress("DEPRECATION")
            val toast = android.widget.Toast(app).apply {
                // Setting a custom view on the platform toast is deprecated, which is why the
                // suppression sits above this block.
                view = binding.root
                setGravity(Gravity.CENTER, 0, 0)
                this.duration = if (duration == 0) android.widget.Toast.LENGTH_SHORT
                else android.widget.Toast.LENGTH_LONG
            }
            return Toast(toast, text)
        }
    }
}
