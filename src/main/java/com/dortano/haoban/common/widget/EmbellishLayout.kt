/*
 * Overlays decoration views on the children of one marked inner layout. On every measure pass the
 * container removes the decorations it added before. It then asks the creator lambda for a new
 * decoration for each child of the first child whose params carry isEmbellishLayout, and adds them
 * without requesting a layout. Measurement wraps the largest child plus margins and padding unless
 * a spec is EXACTLY, and layout places only the marked layout, then centres each decoration on the
 * top-left corner of its mapped child.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.common.R
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

class EmbellishLayout(context: Context?, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Maps each child of the marked layout to the decoration made for it; rebuilt on each measure
     * pass and read by onLayout to place each decoration.
     */
    private val embellishMap = hashMapOf<View, View>()

    /**
     * Called once per child of the marked layout with that child's index, the child and this
     * container; a null return gives that child no decoration. It must be assigned before the
     * first measure whenever a marked layout is present.
     */
    lateinit var creator: (index: Int, v: View, parent: ViewGroup) -> View?

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Old decorations are removed first because generateEmbellish adds a fresh set on every
        // pass, so they would otherwise pile up.
        clearEmbellish()

        generateEmbellish()

        var maxWidth = 0
        var maxHeight = 0

        // Decorations are children too, so they are measured here and can enlarge the result; e.g.
        // a 100px wide marked layout with 10px left and right margins gives maxWidth 120.
        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex)
            val lparams = child.layoutParams as LayoutParams

            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

            maxWidth = Math.max(maxWidth, child.measuredWidth + lparams.leftMargin + lparams.rightMargin)
            maxHeight = Math.max(maxHeight, child.measuredHeight + lparams.topMargin + lparams.bottomMargin)
        }

        val width = maxWidth + (paddingLeft + paddingRight)
        val height = maxHeight + (paddingTop + paddingBottom)

        // AT_MOST and UNSPECIFIED both fall through to the content size computed above.
        val measuredWidth: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {

            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)

            else -> width
        }

        val measuredHeight: Int = when (MeasureSpec.getMode(heightMeasureSpec)) {

            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)

            else -> height
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun generateEmbellish() {

         // Only the first child flagged isEmbellishLayout is used, and it is cast to ViewGroup
         // below, so the flag has to sit on a ViewGroup.
         val layoutIndex = (0 until childCount).firstOrNull {
            val p = getChildAt(it).layoutParams
            p is LayoutParams && p.isEmbellishLayout
        }

        layoutIndex?.let {

            val layout = getChildAt(it) as ViewGroup

            for (childIndex in 0 until layout.childCount) {

                val targetChild = layout.getChildAt(childIndex)

                val embellish = creator(childIndex, targetChild, this)

                embellish?.let { _embellish ->

                    var embellishLparams = _embellish.layoutParams

                    if (embellishLparams != null) {

                        // The decoration's params are rebuilt as this class's type so the
                        // isEmbellish flag can be set on them; width and height come from its own
                        // params.
                        embellishLparams = LayoutParams(embellishLparams)
                    }
                    else {
                        embellishLparams = generateDefaultLayoutParams()
                    }

                    // This flag is how clearEmbellish finds and removes the view on the next
                    // measure pass.
                    embellishLparams.isEmbellish = true

                    // Adding with preventRequestLayout true avoids a new layout request from
                    // inside onMeasure; index -1 appends after the existing children.
                    addViewInLayout(_embellish, -1, embellishLparams, true)

                    embellishMap[targetChild] = _embellish
                }

            }
        }
    }

    /**
     * Views are gathered into a list before removal, so removing them does not shift the indices
     * being read.
     */
    private fun clearEmbellish() {

        (0 until childCount).map {getChildAt(it)}
                .filter {
                    val lparams = it.layoutParams

                    lparams is LayoutParams && lparams.isEmbellish
                }.toList().forEach { removeViewInLayout(it) }

        embellishMap.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val parentLeft = paddingLeft
        val parentTop = paddingTop

        // The loop returns after the first marked ViewGroup, so other children get bounds here
        // only if they are decorations found through the map.
        for (childIndex in 0 until childCount) {

            val child = getChildAt(childIndex)
            val lparams = child.layoutParams as LayoutParams

            // 只排色第一个 layout
            if (child is ViewGroup && lparams.isEmbellishLayout) {

                child.layout(parentLeft + lparams.leftMargin, parentTop + lparams.topMargin, parentLeft + lparams.leftMargin + child.measuredWidth,
                        parentTop + lparams.topMargin + child.measuredHeight)

                for (subChildIndex in 0 until child.childCount) {

                    val subChild = child.getChildAt(subChildIndex)

                    embellishMap[subChild]?.let {

                        // 标志的中心即 subChild 左上角的位置
                        val centerX = subChild.left + child.left
                        // Adding child.left and child.top turns the sub-child's position, which is
                        // relative to the marked layout, into this container's coordinates.
                        val centerY = child.top + subChild.top

                        // Half sizes use integer division: a 20px wide decoration centred at x 50
                        // spans 40 to 60.
                        it.layout(centerX - it.measuredWidth / 2,
                                centerY - it.measuredHeight / 2,
                                centerX + it.measuredWidth / 2,
                                centerY + it.measuredHeight / 2)
                    }
                }

                return
            }
        }
    }

    class LayoutParams: MarginLayoutParams {

        var isEmbellish = false

        var isEmbellishLayout = false

        /**
         * Reads layout_isEmbellishLayout so the marked layout can be chosen in XML; isEmbellish is
         * set only by generateEmbellish.
         */
        constructor(c: Context, attrs: AttributeSet): super(c, attrs) {

            val a = c.obtainStyledAttributes(attrs, R.styleable.EmbellishLayout_Layout)

            isEmbellishLayout = a.getBoolean(R.styleable.EmbellishLayout_Layout_layout_isEmbellishLayout, false)

            a.recycle()
        }

        constructor(width: Int, height: Int):super(width, height)

        constructor(source: ViewGroup.LayoutParams): super(source)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Replaces the receiver's params with this container's type, sets the marker flag, runs init
     * for margins and similar settings, and returns the view for chaining.
     */
    fun<T: View> T.lparams(
                           width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                           height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                           isEmbellishLayout: Boolean = false,
                           init: EmbellishLayout.LayoutParams.()->Unit = {}): T {

        return this.apply {
            layoutParams = EmbellishLayout.LayoutParams(width, height).apply {
                this.isEmbellishLayout = isEmbellishLayout

                init()
            }
        }
    }
}

/**
 * Creates the container with theme 0 through ankoView, which runs init on it and adds it to this
 * ViewManager.
 */
inline fun ViewManager.embellishLayout(init: EmbellishLayout.() -> Unit): EmbellishLayout {
    return ankoView({ EmbellishLayout(it)}, theme = 0) {  init() }
}
