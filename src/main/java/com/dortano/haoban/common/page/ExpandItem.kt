/*
 * Shows a full-width, 44 dp tall list row with the fixed label "展开" in deep green, centered, on
 * the given background colour. onCreateView builds the row. bindView sets a click handler on the
 * root view that calls the bound Data's action.
 */
package com.dortano.haoban.common.page

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.widget.anko.IComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.textView
import kotlin.math.roundToInt

class ExpandItem(
    @ColorInt
    val backgroundColor: Int = Color.WHITE
) : IComponent<ExpandItem.Data>() {
    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        textView("展开") {
            center()
            setTextSizeDip(14f)
            setTextColorResource(R.color.deep_green)
            backgroundColor = this@ExpandItem.backgroundColor
            // The 44 dp height is turned into pixels with the screen density and rounded. For
            // example, a density of 2.0 gives 88 px, and 2.75 gives 121 px.
            layoutParams = ViewGroup.LayoutParams(
                matchParent,
                (HBApp.resources.displayMetrics.density * 44).roundToInt()
            )
        }
    }

    override fun bindView(data: Data, position: Int) {
        // setOnClickListener replaces any earlier listener. A reused row therefore runs only the
        // action from the Data it was last bound with.
        root.setOnClickListener {
            data.action()
        }
    }

    class Data(val action: () -> Unit)
}
