/*
 * Builds a vertical stack of two text views above a tooltip frame image, and keeps both text views
 * in fields so callers can fill them after createView runs.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class ItemTipBox :AnkoComponent<ViewGroup>{
    /**
     * Both fields are set only inside createView, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topTextView:TextView
    lateinit var bottomTextView: TextView
    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        verticalLayout {
            topTextView = textView()
            bottomTextView = textView ()
            imageView(R.drawable.tooltip_frame_light)
        }
    }


}
