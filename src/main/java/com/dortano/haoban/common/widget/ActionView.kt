/*
 * Builds one list-style row as a RelativeLayout, set up from XML attributes in the init block. The
 * row can hold an optional 20dp icon at the start, a title beside it, a navigation text, and a
 * navigation image aligned to the end. The title and navigation text views are created the first
 * time their text is set. Their position rules depend on which sibling views already exist, so the
 * icon must come before the title and the title before the navigation text. dispatchDraw paints a
 * divider drawable and an optional badge over the children, and an Anko DSL builder creates the
 * row in code.
 */
package com.dortano.haoban.common.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.setTextSizeDipInt
import kotlin.math.roundToInt
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

class ActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    companion object {
        /**
         * Logical attribute order; init reads each entry by its position here, translated through
         * styledIndex.
         */
        val ATTRS = intArrayOf(
            android.R.attr.icon,
            android.R.attr.text,
            android.R.attr.listDivider,
            R.attr.icon_placeholder,
            R.attr.action_navigation_icon,
            R.attr.action_navigation_text,
            R.attr.lineGravity,
            R.attr.lineStyle,
            R.attr.action_background,
            R.attr.action_minimumHeight,
            R.attr.action_inset_start,
            R.attr.action_inset_end
        )

        /**
         * obtainStyledAttributes expects its attribute array in ascending order, so the returned
         * typed array is indexed by position in this sorted copy.
         */
        private val SORTED_ATTRS = ATTRS.sortedArray()

        /**
         * Maps a position in ATTRS to the same attribute's position in SORTED_ATTRS, e.g.
         * styledIndex(0) is wherever android.R.attr.icon landed after sorting.
         */
        private fun styledIndex(i: Int) = SORTED_ATTRS.indexOf(ATTRS[i])

        /**
         * Lets data binding layouts set android:text on an ActionView, routed to the title.
         */
        @JvmStatic
        @BindingAdapter("android:text")
        fun setTitle(av: ActionView, text: CharSequence) {
            av.setTitle(text)
        }
    }

    var badgeIcon: Drawable? = null
        set(value) {
            field = value
            // Requests a redraw so dispatchDraw paints the new badge, or stops painting it when
            // set to null.
            invalidate()
        }

    private var listDivider: Drawable? = null

    private val naviViewId = View.generateViewId()
    private var iconViewId: Int? = null
    private var titleViewId: Int? = null

    private var iconView: ImageView? = null
    private val naviView: ImageView
    private var naviTextView: TextView? = null
    private var titleView: TextView? = null


    /**
     * 1 moves the divider to the bottom edge; any other value leaves it at the top.
     */
    var lineGravity: Int? = null
    /**
     * 0 disables the divider; 1 starts it at the title's left edge; any other value starts it at
     * the icon's left edge.
     */
    var lineStyle: Int? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, SORTED_ATTRS)
        val icon = typeArray.getResourceId(styledIndex(0), 0)
        val title = typeArray.getText(styledIndex(1))
        listDivider = typeArray.getDrawable(styledIndex(2))

        val iconPlaceHolder = typeArray.getBoolean(styledIndex(3), false)

        val actionIcon = typeArray.getResourceId(styledIndex(4), 0)
        val naviText = typeArray.getText(styledIndex(5))
        lineGravity = typeArray.getInt(styledIndex(6), 0)
        lineStyle = typeArray.getInt(styledIndex(7), 0)
        val background = typeArray.getResourceId(styledIndex(8), 0)
        val minimumHeight = typeArray.getDimensionPixelSize(styledIndex(9), 0)
        val startInset = typeArray.getDimensionPixelSize(styledIndex(10), 0)
        val endInset = typeArray.getDimensionPixelSize(styledIndex(11), 0)
        typeArray.recycle()

        if (background != 0) {
            setBackgroundResource(background)
        }

        // The placeholder flag creates an empty icon view, so the title is still offset as if an
        // icon were present.
        if (icon != 0 || iconPlaceHolder) {
            iconView = imageView {
                id = View.generateViewId()
                iconViewId = id

                val size = context.dip(20)
                if (icon != 0) {
                    setImageResource(icon)
                }
                layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                    addRule(CENTER_VERTICAL)
                }
            }
        }

        // Runs after the icon view exists, so ensureTitleView can place the title END_OF it.
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }

        // Always created; its id anchors the navigation text and its left edge anchors the badge.
        naviView = ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_END)
            }
            id = naviViewId
            if (actionIcon != 0) {
                setImageResource(actionIcon)
            }
            minimumWidth = context.dp2px(12).roundToInt()
        }
        addView(naviView)

        // Runs after the title, so the navigation text can be placed END_OF the title; if the
        // title is first set later, that rule is never added.
        if (!naviText.isNullOrEmpty()) {
            setNavigationText(naviText)
        }

        // Insets apply only horizontally; the height comes from minimumHeight.
        setPadding(startInset, 0, endInset, 0)
        this.minimumHeight = minimumHeight
    }

    /**
     * Creates the navigation text view on the first call; later calls only change its text.
     */
    fun setNavigationText(text: CharSequence?) {
        if (naviTextView == null) {
            ensureNavigationTextView()
        }
        naviTextView?.text = text
    }

    /**
     * Has no effect until setTitle has created the title view.
     */
    fun setTitleTextSize(textSize: Int) {
        titleView?.setTextSizeDipInt(textSize)
    }

    fun setNavigationTextSize(textSize: Int) {
        naviTextView?.setTextSizeDipInt(textSize)
    }

    fun setTitle(text: CharSequence) {
        if (titleView == null) {
            ensureTitleView()
        }
        titleView?.text = text
    }

    /**
     * Vertically centred with 17dp text; with an icon present it sits 14dp after the icon,
     * otherwise at the parent's start.
     */
    private fun ensureTitleView() {
        val view = TextView(context).apply {
            id = View.generateViewId()
            titleViewId = id
            text = text
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_VERTICAL)
                iconViewId?.let {
                    addRule(END_OF, it)
                    marginStart = context.dp2px(14).roundToInt()
                }
            }
        }
        addView(view)
        titleView = view
    }

    /**
     * Spans from the title (12dp gap, only if the title already exists) to the navigation image
     * (12dp gap), right-aligned on one line with an end ellipsis.
     */
    private fun ensureNavigationTextView() {
        val view = TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_VERTICAL)
                addRule(START_OF, naviViewId)
                marginEnd = context.dp2px(12).roundToInt()
                titleViewId?.let {
                    addRule(END_OF, it)
                    marginStart = context.dp2px(12).roundToInt()
                }
            }
            gravity = Gravity.END
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(0xff89949c.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        addView(view)
        naviTextView = view
    }


    /**
     * super draws the children first, so the divider and badge are painted on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val drawable = listDivider
        if (lineStyle != 0) {
            // divider line
            if (drawable != null) {
                // With no title or icon view, the divider starts at x = 0.
                val left: Int = when (lineStyle) {
                    1 -> {
                        titleView?.left ?: 0
                    }
                    else -> {
                        iconView?.left ?: 0
                    }
                }
                val right: Int = naviView.right
                val height = drawable.intrinsicHeight
                drawable.bounds = Rect(left, 0, right, height)

                canvas.save()
                // Example: a 48px-tall row with a 1px divider shifts down 47px, so the line sits
                // on the bottom edge.
                if (lineGravity != null && lineGravity == 1) {
                    canvas.translate(0f, (this.height - drawable.intrinsicHeight).toFloat())
                }
                drawable.draw(canvas)
                canvas.restore()
            }
        }

        badgeIcon?.let {
            // The right edge is 10dp left of the navigation image, e.g. 30px at density 3.
            val right = naviView.left - (resources.displayMetrics.density * 10).roundToInt()
            val left = right - it.intrinsicWidth
            // Centres the badge vertically: a 30px badge in a 150px row spans 60 to 90.
            val top = (height - it.intrinsicHeight) / 2
            val bottom = top + it.intrinsicHeight

            it.bounds = Rect(left, top, right, bottom)

            canvas.save()
            it.draw(canvas)
            canvas.restore()
        }
    }

}

/**
 * Title and navigation text are applied before init, so init can override them; theme 0 is passed
 * to ankoView.
 */
inline fun ViewManager.actionView(title: String? = null, navigationText: String? = null, init: ActionView.() -> Unit = {}): ActionView {
    return ankoView({
        ActionView(it)
    }, 0) {
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }
        if (!navigationText.isNullOrEmpty()) {
            setNavigationText(navigationText)
        }
        init()
    }
}
