/* Stand-in for Matisse (see com/zhihu/matisse/MimeType.kt): the picked images, as uris and file paths. */
package com.zhihu.matisse.listener

import android.net.Uri

fun interface OnResultListener {
    fun onResult(uris: MutableList<Uri>, pathList: MutableList<String>)
}
