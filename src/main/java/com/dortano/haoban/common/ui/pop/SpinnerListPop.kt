/*
 * Shows a dropdown list under an anchor view by adding a full-screen overlay to the activity's
 * decor view. A Builder collects the anchor, items, text conversion, click listener, background
 * and height cap, and build() wraps it. show() reads the anchor's screen position and creates the
 * overlay with a RecyclerView placed just below the anchor at the anchor's width. Choosing an item
 * calls the listener and then removes the overlay, and releasing a touch anywhere else on the
 * overlay also removes it. show() must run before dismiss(), which uses the root that show() sets.
 */
package com.dortano.haoban.common.ui.pop

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.extension.removeSelfFromParent
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

/**
 * 下拉选项列表
 */
class SpinnerListPop<T> private constructor(val builder: Builder<T>) {

    /**
     * Set only by show(), so calling dismiss() before show() throws for an uninitialized lateinit
     * property.
     */
    lateinit var root: View

    fun show() {
        val decorView = builder.activity.window.decorView as ViewGroup
        val location = intArrayOf(0, 0)

        // These screen coordinates become margins inside the decor view, so the margins treat the
        // decor view's origin as the screen's origin.
        builder.attach.getLocationOnScreen(location)

        // The delegate context adds the created overlay to decorView, so the overlay is on screen
        // as soon as this returns.
        root = object : AnkoComponent<ViewGroup> {
            override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
                frameLayout {
                    // Returning true consumes every touch that reaches the overlay, so views
                    // underneath receive none while it is open, and each ACTION_UP closes it.
                    setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            dismiss()
                        }

                        true
                    }

                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                    recyclerView {
                        builder.background?.let {
                            backgroundDrawable = it
                        }

                        // The listener runs before dismiss(), so it still sees the overlay
                        // attached.
                        adapter = SpinnerAdapter(builder.data, builder.convert) {
                            builder.listener(it)
                            dismiss()
                        }
                        layoutManager = LinearLayoutManager(builder.activity)
                        addItemDecoration(SimpleDividerDecoration(builder.activity))
                        // Caps the height only when maxHeight is positive. For example, 600 px of
                        // rows with maxHeight 400 sets the height to 400. The change is posted so
                        // it runs after the current layout pass.
                        addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
                            if (builder.maxHeight > 0 && bottom - top > builder.maxHeight) {
                                v.post {
                                    v.layoutParams = v.layoutParams.apply { height = builder.maxHeight }
                                }
                            }
                        }
                    }.lparams(wrapContent, wrapContent) {
                        // Width replaces wrapContent with the anchor's width. An anchor at y=200
                        // with height 48 puts the list's top at 248.
                        width = builder.attach.width
                        leftMargin = location[0]
                        topMargin = location[1] + builder.attach.height
                    }
                }
            }
        }.createView(AnkoContext.createDelegate(decorView))
    }

    internal fun dismiss() {
        root.removeSelfFromParent()
    }

    class Builder<T>(val activity: Activity) {

        /**
         * Must be set before show(), which reads its position and size.
         */
        lateinit var attach: View

        /**
         * Must be set before an item is clicked, or the click throws.
         */
        lateinit var listener: (T) -> Unit

        var background: Drawable? = null

        /**
         * setData appends to this list, so calling it twice joins both lists.
         */
        val data = ArrayList<T>()

        var convert: (T) -> String = { it.toString() }

        /**
         * Measured in pixels, and 0 or less disables the cap.
         */
        var maxHeight: Int = 0

        fun setAttachView(attach: View): Builder<T> {
            this.attach = attach

            return this
        }

        fun setMaxHeight(maxHeight: Int): Builder<T> {
            this.maxHeight = maxHeight
            return this
        }

        fun setData(data: List<T>): Builder<T> {
            this.data += data
            return this
        }

        fun setBackground(background: Drawable): Builder<T> {
            this.background = background

            return this
        }

        fun setConvert(convert: (T) -> String): Builder<T> {
            this.convert = convert

            return this
        }

        fun setItemClickListener(listener: (T) -> Unit): Builder<T> {
            this.listener = listener

            return this
        }

        fun build(): SpinnerListPop<T> =
                SpinnerListPop(this)
    }

    class SpinnerAdapter<T>(
            val data: List<T>,
            val convert: (T) -> String,
            val listener: (T) -> Unit)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    val space = parent.context.dip(10)
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    setPadding(space, space, space, space)
                    textSize = 14f
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)

                    // Converts 44 dp to pixels, which is 88 at density 2.0.
                    minHeight = (resources.displayMetrics.density * 44).roundToInt()
                }) {}

        override fun getItemCount(): Int =
                data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            data[position].let { item ->
                (holder.itemView as TextView).text = convert(item)

                // Set again on every bind, so a recycled holder always reports the item it
                // currently shows.
                holder.itemView.setOnClickListener {
                    listener(item)
                }
            }
        }
    }
}
