/*
 * Holds the image source, target view and placeholder and error images; anyone can read them, but
 * only subclasses such as ImageConfigImpl can assign them through the protected setters.
 */
package com.dortano.haoban.common.tools.imageloader.glide.imageloader

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

open class BaseImageConfig {
    var url: String? = null
        protected set
    var imageView: View? = null
        protected set
    var placeholder = 0
        protected set
    var placeholderDrawable: Drawable? = null
        protected set
    var errorPic = 0
        protected set
    var errorPicDrawable: Drawable? = null
        protected set
    var uri: Uri? = null
        protected set
}
