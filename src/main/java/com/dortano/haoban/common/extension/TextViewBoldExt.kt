package com.dortano.haoban.common.extension

import android.widget.TextView

/** [isBold] under the name `bold` that some callers use. */
var TextView.bold: Boolean
    get() = isBold
    set(value) {
        isBold = value
    }
