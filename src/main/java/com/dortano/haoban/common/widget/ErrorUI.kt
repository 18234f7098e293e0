/*
 * Builds the view shown when an operation fails with a Throwable: a white, full-size vertical
 * column holding an icon and a centred message, both derived from the error. The three constructor
 * lambdas decide the content and behaviour. One lambda fills the icon, one turns the error into
 * text, and one handles a tap. By default the icon is a fixed drawable and the text comes from
 * getExceptionMessage. onCreateView builds everything inside the parent it is given, using Anko
 * builders.
 */
package com.dortano.haoban.common.widget

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.heightPercent
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.repository.http.getExceptionMessage

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ErrorUI<V: ViewGroup>(private val iconAction: (ImageView, Throwable) -> Unit = { iv, _ -> iv.setImageResource(R.drawable.signal_null_image) },
                            private val messageAction: (Throwable) -> String = { getExceptionMessage(it) },
                            private val clickAction: () -> Unit
) : AbstractUI<Throwable, V>(){

    override fun onCreateView(parent: V, data: Throwable) {
        parent.verticalLayout {
            gravity = Gravity.CENTER_HORIZONTAL
            backgroundColor = Color.WHITE

            imageView {
                // The ImageView and the error are both passed in, so callers can pick an icon per
                // error type; the default ignores the error.
                iconAction(this, data)
            }.lparams(widthPercent(0.4f), widthPercent(0.3f)){
                // Sizes come from screen-relative helpers, so the icon sits about 30% of the
                // height down with a box of 40% by 30% of the width.
                topMargin = heightPercent(0.3f)
            }

            textView {
                centerHorizontal()
                setTextSizeDipInt(14)
                setTextColorStr("#222222")
                text = messageAction(data)
            }.lparams(matchParent, wrapContent) {
                topMargin = sizeByRatio(20)
            }

            // The listener is on the whole column, so a tap anywhere in the error area, not only
            // on the icon or text, runs clickAction.
            setOnClickListener { clickAction() }

            // Set after the children are added, so the column fills its parent in both directions.
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
    }
}
