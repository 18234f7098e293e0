/*
 * Builds a Uri for a file: a FileProvider content Uri for the given authority on API 24 and above,
 * and a plain file Uri below that.
 */
package com.dortano.haoban.common.extension

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

fun File.toUri(context: Context, authority: String): Uri {
    return if (Build.VERSION.SDK_INT >= 24) {
        FileProvider.getUriForFile(context, authority, this)
    } else {
        Uri.fromFile(this)
    }
}
