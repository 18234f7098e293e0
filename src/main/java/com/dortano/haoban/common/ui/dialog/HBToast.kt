/*
 * Gives one-call short and long toasts from either a string resource or text, each passing its
 * input to Toast.makeText and showing the result right away.
 */
package com.dortano.haoban.common.ui.dialog

import android.content.Context
import androidx.annotation.StringRes

object HBToast {

    /**
     * The short variants pass 0 as the duration, the value android.widget.Toast.LENGTH_SHORT has.
     */
    fun shortToast(context: Context, @StringRes stringRes: Int) {
        Toast.makeText(context, stringRes, 0).show()
    }

    fun longToast(context: Context, @StringRes stringRes: Int) {
        Toast.makeText(context, stringRes, android.widget.Toast.LENGTH_LONG).show()
    }

    fun shortToast(context: Context, content: CharSequence) {
        Toast.makeText(context, content, 0).show()
    }

    fun longToast(context: Context, content: CharSequence) {
        Toast.makeText(context, content, android.widget.Toast.LENGTH_LONG).show()
    }
}
