/*
 * Reserves a left gutter on every row of a RecyclerView and paints a cell into it for each visible
 * row. The cell shows the row's Triple from list: a numbered badge from first and two one-line
 * texts from second and third. getItemOffsets makes room for the gutter, then onDrawOver maps each
 * attached child to its adapter position and hands that position's Triple to drawClerkView.
 * drawClerkView builds a detached view tree, sizes it to mWidth by mHeight and draws it at the
 * row's top. The tree is rebuilt for every visible row on every draw pass.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ClerkDecoration(val context: Context, val list: List<Triple<Int, String, String>>) : RecyclerView.ItemDecoration() {

    private val mWidth = context.dimen(R.dimen.size_140)
    private val mHeight = context.dimen(R.dimen.size_60)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Pushes each row's content right by the gutter width, which leaves the space onDrawOver
        // paints into.
        outRect.left += mWidth
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.children.forEach {
            val index = parent.getChildAdapterPosition(it)
            // Children that are being removed or animated can report NO_POSITION, and skipping
            // them avoids reading list at -1.
            if (index == RecyclerView.NO_POSITION) return@forEach
            // list is indexed by adapter position, so it must hold at least as many entries as the
            // adapter or this throws.
            drawClerkView(c, index, list[index], it)
        }
    }

    // Builds the fixed clerk cell for a row and draws it into the left gutter next to the row.
    private fun drawClerkView(canvas: Canvas, index: Int, triple: Triple<Int, String, String>, anchorView: View, @ColorRes textColorRes: Int = R.color.c2_color) {
        val mView = context.frameLayout {
            layoutParams = FrameLayout.LayoutParams(mWidth, mHeight)
            // Row backgrounds alternate by position: rows 0 and 2 get c9_color, rows 1 and 3 get
            // color_f9fafb.
            backgroundColorResource = if (index % 2 == 0) {
                R.color.c9_color
            } else {
                R.color.color_f9fafb
            }

            linearLayout {
                frameLayout {
                    ankoView({ AppCompatTextView(it) }, 0) {
                        gravity = Gravity.CENTER
                        // Badge colour depends on the rank in first: 0, 1 and 2 each get their own
                        // colour, and any other value gets the light fallback.
                        backgroundDrawable = when (triple.first) {
                            0 -> cornerDrawable(R.color.color_F22A2A, R.dimen.size_3)
                            1 -> cornerDrawable(R.color.color_FF790C, R.dimen.size_3)
                            2 -> cornerDrawable(R.color.color_FFB700, R.dimen.size_3)
                            else -> cornerDrawable(R.color.color_d3e9fe, R.dimen.size_3)
                        }
                        // The first three ranks use c9_color text on their strong badges, and the
                        // rest use the blue main colour to match the light fallback badge.
                        textColorResource = if (triple.first < 3) {
                            R.color.c9_color
                        } else {
                            R.color.main_color_448cfa
                        }
                        // Autosizing between 3 and 12 dip lets numbers with several digits shrink
                        // to fit the 15 by 15 badge.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 3, 12, 1, TypedValue.COMPLEX_UNIT_DIP)
                        textSizeDimen = R.dimen.text_t1_12pt
                        gravity = Gravity.CENTER
                        text = triple.first.toString()
                    }.lparams(dimen(R.dimen.size_15), dimen(R.dimen.size_15)) {
                        gravity = Gravity.CENTER
                    }
                }.lparams(dimen(R.dimen.size_54), matchParent) {

                }
                // The name and detail texts stack to the right of the 54-wide badge column, and
                // each is cut to one line with an ellipsis.
                verticalLayout {
                    textView {
                        textSizeDimen = R.dimen.text_t3_14pt
                        textColorResource = R.color.c1_color
                        text = triple.second
                        ellipsize = TextUtils.TruncateAt.END
                        maxLines = 1
                    }
                    textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                        textColorResource = R.color.color_404952
                        text = triple.third
                        ellipsize = TextUtils.TruncateAt.END
                        maxLines = 1
                    }
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(wrapContent, matchParent) {

            }

            // A 2-wide strip pinned to the cell's end edge draws a faint gradient from dark to
            // light, separating the gutter from the row content.
            view {
                backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x0f_000000, 0x0f_ffffff))
            }.lparams(dimen(R.dimen.size_2), matchParent) {
                gravity = Gravity.END
            }
        }
        // The tree is never attached to a parent, so it has to be measured and laid out here by
        // hand before it can draw.
        mView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY))
        mView.layout(0, anchorView.top, mWidth, anchorView.top + mHeight)
        canvas.save()
        // View.draw paints at the canvas origin and ignores the view's own top, so this translate
        // is what puts the cell level with the row.
        canvas.translate(0f, anchorView.top.toFloat())
        mView.draw(canvas)
        // Restoring the canvas keeps the translation from shifting the next row's cell.
        canvas.restore()
    }
}
