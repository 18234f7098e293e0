/*
 * Shows a list of image URLs in a ViewPager2 that moves one page forward every INTERVAL
 * milliseconds, wrapping after the last page. All timing runs through one main-looper Handler and
 * the single turn runnable, which reposts itself. restart and onStop remove turn before anything
 * else, and started gates every repost. started begins true, so a bind before onStart already
 * cycles. Only the pager from the latest bind is kept.
 */
package com.dortano.haoban.workbench.mvvm.view.fragment

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

/**
 * The workbench's banner row: the advertisement images in a pager that turns every few seconds
 * while the workbench is shown ([onStart]) and stops when it is hidden ([onStop]).
 */
class BannerType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, BannerType.Data> {

    class Data(val images: List<String>)

    private val handler = Handler(Looper.getMainLooper())
    private var pager: ViewPager2? = null
    private var started = true

    private val turn = object : Runnable {
        override fun run() {
            val p = pager ?: return
            val count = p.adapter?.itemCount ?: 0
            if (started && count > 1) {
                // Example: with 3 images on page 2, (2 + 1) % 3 gives 0, back to the first banner.
                // With one image or none, nothing more is posted until restart.
                p.currentItem = (p.currentItem + 1) % count
                handler.postDelayed(this, INTERVAL)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val pager = ViewPager2(parent.context)
        // The height is 2/5 of the parent width, or of the screen width while the parent is still
        // unmeasured. For example, 1080 px gives 432 px.
        val frame = FrameLayout(parent.context).apply {
            // Banners are 2.5 times as wide as high.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (parent.measuredWidth.takeIf { it > 0 }
                ?: parent.resources.displayMetrics.widthPixels) * 2 / 5)
            addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Data) {
        // The pager is the frame's only child, added in onCreateViewHolder, which is what makes
        // this cast hold.
        val p = (holder.itemView as ViewGroup).getChildAt(0) as ViewPager2
        // Only the most recently bound pager keeps turning; an earlier holder's pager is no longer
        // advanced.
        pager = p
        p.adapter = ImagesAdapter(item.images)
        // No banner, no row: the placeholder before the list arrives takes no space.
        holder.itemView.layoutParams.height = if (item.images.isEmpty()) 0
        else (holder.itemView.resources.displayMetrics.widthPixels * 2 / 5)
        // Restarts the delay, so the first turn comes a full INTERVAL after the new images appear.
        restart()
    }

    fun onStart() {
        started = true
        restart()
    }

    fun onStop() {
        started = false
        // Removing turn also stops the chain of reposts, since turn only reposts itself.
        handler.removeCallbacks(turn)
    }

    private fun restart() {
        handler.removeCallbacks(turn)
        if (started) handler.postDelayed(turn, INTERVAL)
    }

    private class ImagesAdapter(val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            // The URL doubles as the content description, and Glide loads it into the cropped
            // ImageView.
            view.contentDescription = images[position]
            Glide.with(view).load(images[position]).into(view)
        }
    }

    companion object {
        const val INTERVAL = 3000L
    }
}
