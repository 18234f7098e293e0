/*
 * Anko helper adding an end-aligned 80 by 80 message image, at most size_104 wide.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.view.Gravity
import android.widget.ImageView
import com.dortano.haoban.message.R
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView

inline fun _FrameLayout.messageImageView(init: ImageView.() -> Unit): ImageView {
    return imageView {
        adjustViewBounds = true
        maxWidth = dimen(R.dimen.size_104)
        scaleType = ImageView.ScaleType.FIT_END
        // Called last, so the caller's init can override these defaults.
        init.invoke(this)
    }.lparams(dimen(R.dimen.size_80), dimen(R.dimen.size_80)) {
        gravity = Gravity.END
    }
}
