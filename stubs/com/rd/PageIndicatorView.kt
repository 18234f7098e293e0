// Replaces PageIndicatorView (com.rd), which the registry does not serve: the members the emoji
// panel calls. A row of dots, one per page of the ViewPager it is given, the current one in the
// selected colour; with a dynamic count it follows changes of the pager's page count.
package com.rd

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rd.animation.type.AnimationType

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null
    private var dynamicCount = false
    private var animationType = AnimationType.NONE

    var radius: Float = 3 * density
    var padding: Float = 8 * density
    var selectedColor: Int = 0xFF448CFA.toInt()
        set(value) { field = value; invalidate() }
    var unselectedColor: Int = 0xFFCBD0D7.toInt()
        set(value) { field = value; invalidate() }
    var count: Int = 0
        set(value) { field = value; requestLayout(); invalidate() }
    var selection: Int = 0
        set(value) { field = value; invalidate() }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        // The dot moves only once a page is selected; the library can also follow the swipe as it
        // scrolls, with its interactive animation turned on.
        override fun onPageSelected(position: Int) {
            selection = position
        }
    }

    private val countObserver = object : DataSetObserver() {
        override fun onChanged() {
            if (dynamicCount) count = viewPager?.adapter?.count ?: 0
        }
    }

    fun setViewPager(pager: ViewPager?) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager ?: return
        pager.addOnPageChangeListener(pageListener)
        pager.adapter?.registerDataSetObserver(countObserver)
        count = pager.adapter?.count ?: 0
        selection = pager.currentItem
    }

    fun setDynamicCount(dynamicCount: Boolean) {
        this.dynamicCount = dynamicCount
    }

    fun setAnimationType(type: AnimationType) {
        animationType = type
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (count == 0) 0 else (count * radius * 2 + (count - 1) * padding + radius).toInt()
        val h = (radius * 3).toInt()
        setMeasuredDimension(resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(h + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        var cx = paddingLeft + radius * 1.5f
        for (i in 0 until count) {
            val selected = i == selection
            paint.color = if (selected) selectedColor else unselectedColor
            // Any type but NONE only draws the selected dot 1.4 times larger, with no transition;
            // the library animates each change of selection in the chosen style.
            val r = if (selected && animationType != AnimationType.NONE) radius * 1.4f else radius
            canvas.drawCircle(cx, cy, r, paint)
            cx += radius * 2 + padding
        }
    }
}
