/*
 * Builds the text chat bubble inside the row laid out by AbstractItemMessageLayout. The bubble is
 * a selectable TextView whose background is derived from arrowColor and whose text follows the msg
 * observable for the owner's lifecycle. Its selection callback accepts the action mode and passes
 * every menu item on to TextView's own handling, so the default text actions behave as usual.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.message.R

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView

/**
 * isSelf and arrowColor go straight to the superclass; arrowColor is also read below to color the
 * bubble background.
 */
class ItemTextMessageLayout(
    owner: LifecycleOwner,
    isSelf: Boolean,
    arrowColor: Int
) : AbstractItemMessageLayout(owner, isSelf, arrowColor) {

    override fun onCreateContentView(parent: _LinearLayout) {
        parent.apply {
            textView {
                backgroundDrawable = createGradientDrawable(
                    arrowColor,
                    0,
                    null,
                    4f,
                    null,
                    null,
                    null,
                    density
                )
                padding = dimen(R.dimen.size_8)
                minHeight = dimen(R.dimen.size_20)
                maxWidth = sizeByRatio(270)
                textSizeDip = 17f
                // Making the text selectable lets a long press start text selection, which in turn
                // invokes the action mode callback set below.
                setTextIsSelectable(true)
                // Each emission replaces the text with its emojiString; the Observer is bound to
                // owner, so updates stop once that lifecycle is destroyed.
                msg.observe(owner, Observer {
                    text = it.emojiString
                })

                // Selection callback that keeps the default action menu unchanged
                TextViewCompat.setCustomSelectionActionModeCallback(this, object : ActionMode.Callback {
                    override fun onCreateActionMode(
                        mode: ActionMode?,
                        menu: Menu?): Boolean {
                        // Returning true lets the selection action mode start, with the menu
                        // TextView has already filled.
                        return true
                    }

                    override fun onPrepareActionMode(mode: ActionMode?,
                                                     menu: Menu?): Boolean {
                        return true
                    }

                    override fun onActionItemClicked(
                        mode: ActionMode?,
                        item: MenuItem?
                    ): Boolean {
                        // Returning false leaves the tapped item to TextView, so its built-in
                        // actions still run.
                        return false
                    }

                    override fun onDestroyActionMode(mode: ActionMode?) {
                        // Called when the action mode is destroyed
                    }
                })

            }
        }
    }

}
