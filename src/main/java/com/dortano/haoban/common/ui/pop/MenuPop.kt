/*
 * Shows a popup menu in a bubble with an upward arrow, placed just below an anchor view, over a
 * dimmed full-screen layer added to the activity's decor view. Builder collects the activity, the
 * anchor, the options and an optional callback for when the menu is shown. build() creates the
 * MenuPop and show() waits until the anchor is laid out before showInternal builds the views. root
 * and wrapper are set only in showInternal, so findMenuItemByTag and dismiss need show to have
 * reached that point. A click on root starts dismiss, which shrinks the bubble, fades the dim and
 * then removes root.
 */
package com.dortano.haoban.common.ui.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.doOnPreDraw
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed

import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.doAfterSizeConfirmed
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.widget.MenuItem
import com.dortano.haoban.common.widget.VerticalListLayout
import com.dortano.haoban.common.widget.bubble.ArrowDirection
import com.dortano.haoban.common.widget.bubble.BubbleLayout

import kotlin.math.roundToInt

/**
 * Holds the Builder for its whole life and reads the activity, anchor, options and show callback
 * from it when the views are built.
 */
class MenuPop private constructor(val builder: Builder) {
    lateinit var root: ViewGroup
    private lateinit var wrapper: View
    /**
     * Reading screen position and height before the anchor is laid out would give zeros, so
     * building is deferred to the anchor's next pre-draw when needed.
     */
    fun show() {
        val attach = builder.attach
        if (attach.isLaidOut) {
            showInternal()
        } else {
            attach.doOnPreDraw {
                showInternal()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showInternal() {
        val attach = builder.attach
        // Screen coordinates of the anchor's top-left corner, with x in index 0 and y in index 1.
        val attachRect = IntArray(2).apply {
            attach.getLocationOnScreen(this)
        }
        val activity = builder.activity
        // Screen y of the anchor's bottom edge, used as the bubble's top margin so the bubble
        // starts right under the anchor.
        val maxBottom = attachRect[1] + attach.measuredHeight

        val decorView = activity.window.decorView as ViewGroup

        root = FrameLayout(activity)

        // root is passed only so the inflated view gets FrameLayout params, which the
        // MarginLayoutParams cast below relies on; attachToRoot is false because root.addView runs
        // later.
        wrapper = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu, root, false)

        val container = wrapper.findViewById<VerticalListLayout>(R.id.menu_container).apply {
            // Draws a divider under every item except the last, starting at the item's text view
            // left edge and running to the list's right edge.
            dividerProvider = (object : VerticalListLayout.SimpleDividerProvider() {
                override fun dispatchDraw(canvas: Canvas, layout: VerticalListLayout) {
                    val count = layout.childCount
                    val width = layout.width
                    if (count == 0) {
                        return
                    }
                    val divider = listDivider ?: return
                    (layout as ViewGroup).forEachIndexed { index, childAt ->
                        val menuItem = childAt as MenuItem
                        divider.bounds = Rect(
                            menuItem.getTextView().left,
                            0,
                            width,
                            divider.intrinsicHeight
                        )
                        // no divider below the last item
                        if (index != count - 1) {
                            canvas.apply {
                                save()
                                // Centres the divider on the item's bottom edge: with bottom 48
                                // and intrinsicHeight 2 it is drawn from 47 to 49.
                                translate(0f, (menuItem.bottom - divider.intrinsicHeight * 0.5f))
                                divider.draw(this)
                                restore()
                            }
                        }
                    }
                }
            })
        }
        // Adds one MenuItem per option, in the order passed to addOption.
        builder.options.forEach { option ->
            MenuItem(activity).apply {
                background = activity.selectableItemBackground()
                if (option.tag != null) {
                    tag = option.tag
                }
                setText(option.text)
                if (option.icon != null) {
                    setIcon(option.icon)
                }
                // When an option has both a resource icon and a drawable, setIcon is called twice
                // and the drawable call comes last.
                if (option.iconDrawable != null) {
                    setIcon(option.iconDrawable)
                }
                if (option.textColor != null) {
                    setTextColor(option.textColor)
                }

                // Only the left padding is forced to 20dp. The other sides keep their current
                // values.
                setPadding(
                    activity.dp2px(20).roundToInt(),
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )

                // The action receives this MenuPop so it can call dismiss, because a click on an
                // item does not close the menu by itself.
                setOnClickListener {
                    option.action?.invoke(this@MenuPop)
                }
                isEnabled = option.isEnable
                container.addView(this)
            }
        }
        val arrowWidth = activity.dp2px(14)
        val cornersRadius = activity.dp2px(6)
        (wrapper as BubbleLayout).apply {
            this.arrowWidth = arrowWidth
            this.cornersRadius = cornersRadius
            arrowHeight = activity.dp2px(10)
            bubbleColor = Color.WHITE
            arrowDirection = ArrowDirection.TOP
        }
        val lp = wrapper.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = maxBottom
        wrapper.doAfterSizeConfirmed {
            // align the arrow with the horizontal center of the attach view
            lp.leftMargin = (
                    attachRect[0] + attach.width / 2 - it.width + cornersRadius + arrowWidth / 2f
                    )
                .roundToInt()
            wrapper.requestLayout()
            // 开启动画
            val animation = object : ScaleAnimation(
                0.1f, 1f,
                0.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.9f,
                Animation.RELATIVE_TO_SELF, 0f
            ) {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    super.applyTransformation(interpolatedTime, t)
                    // Root's background follows interpolatedTime from transparent toward
                    // 0x77000000, dimming the screen as the bubble grows.
                    val color =
                        Color.TRANSPARENT.evaluateOfArgb(interpolatedTime, 0x77000000)
                    root.setBackgroundColor(color)
                }
            }
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The show callback runs only after the enter animation has finished, not when
                    // the views are attached.
                    builder.onShowAction?.invoke(this@MenuPop)
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            animation.interpolator = DecelerateInterpolator()
            animation.duration = 180
            wrapper.startAnimation(animation)
        }
        root.addView(wrapper)
        // Any click that reaches the full-screen root, outside the items, closes the menu.
        root.setOnClickListener {
            dismiss()
        }
        val rootLp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.MATCH_PARENT
        )
        // Root is attached last, after wrapper and the click listener are in place.
        decorView.addView(root, rootLp)
    }

    /**
     * Searches the container's direct children in order and returns the first one whose tag equals
     * the given one, or null if none does.
     */
    fun findMenuItemByTag(tag: Any): View? {
        val container = wrapper.findViewById<LinearLayout>(R.id.menu_container)
        container.forEach { childAt ->
            if (childAt.tag == tag) {
                return childAt
            }
        }
        return null
    }

    /**
     * Plays the enter animation in reverse: the bubble shrinks to 0.01 scale toward the same pivot
     * while the dim fades out.
     */
    fun dismiss(task: () -> Unit = {}) {
        val animation = object : ScaleAnimation(
            1f, 0.01f,
            1f, 0.01f,
            Animation.RELATIVE_TO_SELF, 0.9f,
            Animation.RELATIVE_TO_SELF, 0f
        ) {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                super.applyTransformation(interpolatedTime, t)
                val color =
                    0x77000000.evaluateOfArgb(interpolatedTime, Color.TRANSPARENT)
                root.setBackgroundColor(color)
            }
        }
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 180
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // task runs when the exit animation ends, before root is removed from the decor
                // view.
                task()
                root.removeSelfFromParent()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        wrapper.startAnimation(animation)
    }

    /**
     * text is required, and every other field is applied only when it is set. isEnable defaults to
     * true.
     */
    class MenuOption(
        val text: String,
        val icon: Int? = null,
        val iconDrawable: Drawable? = null,
        val tag: Any? = null,
        val isEnable: Boolean = true,
        val textColor: ColorStateList? = null,
        val action: ((MenuPop) -> Unit)? = null
    )

    /**
     * attach is lateinit, so calling show without setAttachView throws
     * UninitializedPropertyAccessException.
     */
    class Builder(val activity: Activity) {
        lateinit var attach: View
        val options = ArrayList<MenuOption>()

        fun addOption(option: MenuOption) = apply {
            options.add(option)
        }

        var onShowAction: ((MenuPop) -> Unit)? = null

        fun setAttachView(attach: View) = apply {
            this.attach = attach
        }

        /**
         * Stores the callback that is passed the MenuPop once the enter animation has ended.
         */
        fun setShowAction(action: (MenuPop) -> Unit) = apply {
            this.onShowAction = action
        }

        fun build(): MenuPop {
            return MenuPop(this)
        }
    }

}
