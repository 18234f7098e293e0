/*
 * Label plus an optional click action for one dialog button.
 */
package com.dortano.haoban.common.extension

import android.app.Dialog

class ButtonOption(
        val text: String,
        val action: ((Dialog) -> Unit)? = null
)
