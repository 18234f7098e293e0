/*
 * Copies each observed boolean onto the layout's selected state so its look tracks the flag.
 */
package com.dortano.haoban.call.task.ui.fm

import androidx.lifecycle.Observer

import org.jetbrains.anko._LinearLayout

class SelectedStateObserver(private val layout: _LinearLayout) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        layout.isSelected = t
    }

}
