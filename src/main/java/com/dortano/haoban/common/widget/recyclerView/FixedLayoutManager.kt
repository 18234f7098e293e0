/*
 * Linear layout manager that adds its own clamped horizontal panning on top of normal linear
 * layout, so the list pans sideways as one block and also scrolls vertically. The pan is kept in
 * horizontalOffset: scrollHorizontallyBy updates it, and the layoutDecorated overrides subtract it
 * from every child's left and right, so relaid-out children stay at the panned position. The
 * scrollOreition lock is set from outside and makes one axis inert: 0 blocks vertical scrolling
 * and 1 blocks horizontal scrolling.
 */
package com.dortano.haoban.common.widget.recyclerView

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp

import org.jetbrains.anko.dimen

/**
 * mWidth is extra width added to the first child's width to form the total pannable content width.
 */
class FixedLayoutManager(val context: Context, private val mWidth: Int= HBApp.dimen(R.dimen.size_104)) : LinearLayoutManager(context){

    /**
     * Current horizontal pan in pixels; scrollHorizontallyBy keeps it between 0 and the content
     * width minus this manager's width.
     */
    private var horizontalOffset: Int = 0

    var scrollOreition: Int? = null

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return scrollOreition?.let {
            return when(it){
                // With the horizontal lock, the whole dy is reported as consumed without moving
                // any child, so vertical motion is swallowed.
                0 -> dy
                else -> {
                    super.scrollVerticallyBy(dy, recycler, state)
                }
            }
        }?: super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return scrollOreition?.let {
            return when(it){
                // With the vertical lock, nothing is consumed, so no horizontal scroll happens.
                1 -> 0
                else -> {
                    if (childCount == 0) {
                        return 0
                    }

                    var diff = 0
                    val firstChild = getChildAt(0)
                    firstChild?.let{
                        // Content width is the first child's width plus mWidth; only the first
                        // child is measured.
                        val width = it.width + mWidth
                        // remaining scrollable distance to the right
                        diff = if(width > this.width){
                            width - this.width - this.horizontalOffset
                        }else{
                            return 0
                        }

                        // Clamp dx to the range from -horizontalOffset to diff. For example, a
                        // child of 300 plus mWidth 104 gives 404; with a layout of 360 and an
                        // offset of 20, diff is 24, so dx 50 becomes 24, dx -30 becomes -20, and
                        // the offset stays within 0..44.
                        diff = if(dx > diff){
                            diff
                        }else if(dx < -this.horizontalOffset){
                            -this.horizontalOffset
                        }else{
                            dx
                        }
                        horizontalOffset += diff
                    }?:return 0


                    // Children move opposite to the scroll, and the clamped amount is returned as
                    // consumed.
                    offsetChildrenHorizontal(-diff)
                    diff
                }
            }
        }?: kotlin.run {
            // With no lock set, this performs the same clamped horizontal pan as the unlocked
            // branch above.
            if (childCount == 0) {
                return 0
            }

            var diff = 0
            val firstChild = getChildAt(0)
            firstChild?.let{
                val width = it.width + mWidth
                // remaining scrollable distance to the right
                diff = if(width > this.width){
                    width - this.width - this.horizontalOffset
                }else{
                    return 0
                }

                diff = if(dx > diff){
                    diff
                }else if(dx < -this.horizontalOffset){
                    -this.horizontalOffset
                }else{
                    dx
                }
                horizontalOffset += diff
            }?:return 0


            offsetChildrenHorizontal(-diff)
            return diff
        }
    }

    // children are laid out shifted by the current horizontal scroll offset
    override fun layoutDecorated(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecorated(child, left - horizontalOffset, top, right - horizontalOffset, bottom)
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecoratedWithMargins(child, left - horizontalOffset, top, right - horizontalOffset, bottom)
    }

    /**
     * Both axes report scrollable here; the lock is applied in the scroll methods.
     */
    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

}
