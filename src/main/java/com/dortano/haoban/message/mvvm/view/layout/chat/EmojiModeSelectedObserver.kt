/*
 * Marks the image view as selected exactly when the first mode of each emitted pair is an
 * EmojiMode. The second mode is ignored.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.EmojiMode

class EmojiModeSelectedObserver(private val imageView: ImageView) : Observer<Pair<IInputMode, IInputMode>> {

    override fun onChanged(pair: Pair<IInputMode, IInputMode>) {
        imageView.isSelected = pair.first is EmojiMode
    }
}
