/*
 * Shows the image view when the observed value is true and hides it with gone for false or null,
 * the inverse of HideWhenTrueObserver.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.show

class ShowWhenTrueObserver(private val imageView: ImageView) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (b == true) imageView.show()
        else imageView.gone()
    }
}
