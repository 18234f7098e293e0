/*
 * Feeds a RecyclerView a practically endless run of square, rotated image tiles that cycle through
 * eight drawables. The tile size is set once from the screen width.
 */
package com.dortano.haoban.account.mvvm.view.adapter

import android.app.Activity
import android.graphics.Point
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.account.R
import com.dortano.haoban.base.view.adapter.BaseViewHolder

class EntranceAdapter(
    activity: Activity
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val imageList = intArrayOf(
        R.drawable.entrance_01,
        R.drawable.entrance_02,
        R.drawable.entrance_03,
        R.drawable.entrance_04,
        R.drawable.entrance_05,
        R.drawable.entrance_06,
        R.drawable.entrance_07,
        R.drawable.entrance_08
    )


    private val size: Int

    init {
        val outSize = Point()
        activity.window.windowManager.defaultDisplay.getSize(outSize)
        // Each tile side is the display width divided by 2.5, so about two and a half tiles fit
        // across; a 1080 px wide display gives 432 px tiles.
        size = (outSize.x / 2.5f).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                size,
                size
            )
        })
    }

    /**
     * The huge count lets scrolling go on practically forever; binding wraps the position with
     * modulo, so position 10 shows entrance_03.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageResource(imageList[position % imageList.size])
        holder.itemView.rotation = -45f
        holder.itemView.adjustViewBounds = true
    }
}
