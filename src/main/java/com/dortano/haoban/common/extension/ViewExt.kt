/*
 * Collects extension helpers for Android views: padding, margin and visibility setters, density
 * and screen-width scaling, window coordinates, inflation, keyboard control, touch hit testing,
 * layout-param builders and state-list and gradient background builders. The functions keep no
 * shared state, and every scaling helper reads resources.displayMetrics at the moment it is
 * called. Both View-based gradient overloads pass the view's density to the top-level
 * createGradientDrawable, which does the building. makeBackground builds its own drawable and uses
 * a dp flag to decide whether values are scaled. doAfterSizeConfirmed holds its task back until
 * the view has been laid out, so the task can read a real width and height.
 */
package com.dortano.haoban.common.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kotlin.math.roundToInt

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable

/**
 * Sets the same value on the left and right sides and keeps the current top and bottom padding.
 */
inline fun View.horizontalPadding(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

inline fun View.verticalPadding(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, padding)
}

inline fun View.getDrawable(@DrawableRes id: Int) = context.getDrawable(id)

inline val View.density: Float
    get() = resources.displayMetrics.density

/**
 * Turns dp into pixels. For example, density 2.75 and value 10 give 27.5f.
 */
inline fun View.dipF(value: Int) = resources.displayMetrics.density * value

inline fun View.dipF(value: Float) = resources.displayMetrics.density * value

inline fun View.widthPercent(fraction: Float) = resources.getScreenWidthByRatio(fraction)

/**
 * Gives a fraction of the display width with no rounding. For example, widthPixels 1080 and
 * fraction 0.5 give 540f.
 */
inline fun View.widthPercentF(fraction: Float) = resources.displayMetrics.widthPixels * fraction

inline fun View.heightPercent(fraction: Float) = (resources.displayMetrics.heightPixels * fraction).roundToInt()

/**
 * Scales a size measured on a layout `width` units wide to the real display width. For example,
 * 1080 px, size 10 and the default 375 give 1080 / 375 * 10 = 28.8, which rounds to 29.
 */
inline fun View.sizeByRatio(size: Int, width: Float = 375f) =
        (resources.displayMetrics.widthPixels / width * size).roundToInt()

inline fun View.sizeByRatio(size: Float, width: Float = 375f) =
        (resources.displayMetrics.widthPixels / width * size).roundToInt()

inline fun View.sizeByRatioF(size: Float, width: Float = 375f) =
        resources.displayMetrics.widthPixels / width * size

/**
 * The outline is read from the view's current width and height each time it is asked for, so the
 * rounding follows any resize. The radius is in pixels.
 */
inline fun View.cropRound(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * The toFloat is needed because `width` is an Int here, and integer division would give 1080 / 375
 * = 2.
 */
inline fun AnkoContext<*>.sizeByRatio(size: Int, width: Int = 375) =
        (this.ctx.resources.displayMetrics.widthPixels.toFloat() / width * size).roundToInt()

/**
 * GONE takes the view out of layout, while hide() keeps its space.
 */
inline fun View.gone() {
    visibility = View.GONE
}

inline fun View.show() {
    visibility = View.VISIBLE
}

inline fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Returns the top-left corner in window coordinates. The call with the int array goes to the View
 * member of the same name, which fills the array.
 */
fun View.getLocationInWindow(): Point {
    val location = intArrayOf(0, 0)
    this.getLocationInWindow(location)
    return Point(location[0], location[1])
}

fun View.getCenterLocationInWindow(): Point {
    val location = intArrayOf(0, 0)
    this.getLocationInWindow(location)
    // Integer division rounds odd sizes down. For example, a width of 101 adds 50.
    return Point(location[0] + this.width / 2, location[1] + this.height / 2)
}

/**
 * With the default attachToRoot = true, LayoutInflater returns this ViewGroup, not the inflated
 * child.
 */
inline fun ViewGroup.inflate(resource: Int, attachToRoot: Boolean = true): View =
        LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/**
 * T is inferred at the call site. The layout is not attached by default, so the caller must add
 * binding.root.
 */
inline fun <reified T : ViewDataBinding> ViewGroup.dataBindingInflate(resource: Int, attachToRoot: Boolean = false): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), resource, this, attachToRoot)

/**
 * Does nothing when the parent is null or is not a ViewGroup.
 */
fun View.removeSelfFromParent() {
    val myParent = parent
    if (myParent is ViewGroup) {
        myParent.removeView(this)
    }
}

/**
 * The listener stays registered until the view is laid out. After that, the task runs once with
 * this view and the listener removes itself.
 */
fun View.doAfterSizeConfirmed(task: (View) -> Unit) {
    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Returning false cancels this frame's draw, so nothing is drawn before layout is
            // done.
            if (ViewCompat.isLaidOut(this@doAfterSizeConfirmed)) {
                task(this@doAfterSizeConfirmed)
                // Removal comes after the task, so if the task throws, the listener stays
                // registered.
                this@doAfterSizeConfirmed.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
            return false
        }
    })
}

/**
 * Has no effect when layoutParams is not a MarginLayoutParams. No requestLayout is called, so the
 * new value is used on the next layout pass.
 */
fun View.topMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin
}

fun View.bottomMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
}

/**
 * Write-only: the HIDDEN deprecation on the getter makes any read a compile error.
 */
var View.backgroundColorStr: String
    @Deprecated("no", level = DeprecationLevel.HIDDEN)
    get() = throw NotImplementedError()
    set(value) {
        // Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot read.
        setBackgroundColor(Color.parseColor(value))
    }

var View.foregroundCompat: Drawable?
    @Deprecated("no", level = DeprecationLevel.HIDDEN)
    get() = throw NotImplementedError()
    set(value) {
        // View.foreground exists only from API 23 (M), so on older versions the value is dropped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        foreground = value
    }

fun View.hideKeyBoard(clearFocus: Boolean = true) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0) //强制隐藏键盘

    // Focus is cleared only when the caller asks for it and the view can take focus.
    if (this.isFocusable && clearFocus) {
        this.clearFocus()
    }
}

fun View.showKeyBoard() {
    // Focus is requested first so the view is the one the input method serves.
    this.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.viewClicked(this)
    imm.showSoftInput(this, 0) //显示键盘
}

/**
 * Resolves a color resource to its color int.
 */
@ColorInt
fun View.color(@ColorRes colorResId: Int): Int = ResourcesCompat.getColor(resources, colorResId, null)

/**
 * The vararg args fill the format placeholders in the string resource.
 */
fun View.getString(@StringRes resId: Int, vararg args: Any): String = resources.getString(resId, *args)

/**
 * x and y are in this group's coordinates. Children are checked last to first, so the child drawn
 * on top wins.
 */
fun ViewGroup.findPointerInView(x: Float, y: Float): View? {
    val count = childCount
    for (i in count - 1 downTo 0) {
        val child = getChildAt(i)
        // The bounds are strict, so a point exactly on an edge does not hit. Translation, scroll
        // and visibility are not considered.
        if (x > child.left && x < child.right && y > child.top && y < child.bottom) {
            if (child is ViewGroup) {
                // Shifts the point into the child's coordinates. If no grandchild contains it,
                // null is returned, not the child group.
                return child.findPointerInView(x - child.left, y - child.top)
            }
            return child
        }
    }
    return null
}

/**
 * lp and lparams do the same thing. init runs on the new params before they are set, and the
 * receiver is returned for chaining.
 */
inline fun <T : View> T.lp(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: ViewGroup.LayoutParams.() -> Unit = {}): T {

    layoutParams = ViewGroup.LayoutParams(width, height).apply { init() }
    return this
}

inline fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: ViewGroup.LayoutParams.() -> Unit = {}): T {

    layoutParams = ViewGroup.LayoutParams(width, height).apply { init() }
    return this
}

/**
 * LinearLayout params let init set weight and gravity.
 */
inline fun <T : View> T.llp(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: LinearLayout.LayoutParams.() -> Unit = {}): T {

    layoutParams = LinearLayout.LayoutParams(width, height).apply { init() }
    return this
}

inline fun <T : View> T.flp(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: FrameLayout.LayoutParams.() -> Unit = {}): T {

    layoutParams = FrameLayout.LayoutParams(width, height).apply { init() }
    return this
}

inline fun <T : View> T.mlp(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: ViewGroup.MarginLayoutParams.() -> Unit = {}): T {

    layoutParams = ViewGroup.MarginLayoutParams(width, height).apply { init() }
    return this
}

fun createColorStateList(
        @ColorInt pressed: Int? = null,
        @ColorInt disable: Int? = null,
        @ColorInt selected: Int? = null,
        @ColorInt normal: Int): ColorStateList {
    // Each color lines up by index with the state row below it, and any missing color falls back
    // to `normal`.
    val colors = intArrayOf(pressed ?: normal, disable ?: normal, selected ?: normal, normal)
    // ColorStateList uses the first row that matches, so pressed comes before disabled and
    // disabled before selected. The empty row matches any state and is the fallback.
    val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
    )
    return ColorStateList(states, colors)
}

fun createStateListDrawable(
        pressed: Drawable? = null,
        disable: Drawable? = null,
        selected: Drawable? = null,
        normal: Drawable): StateListDrawable {
    // StateListDrawable also uses the first matching entry. Here selected is added first, so
    // selected wins over pressed, which is a different order from createColorStateList.
    val stateListDrawable = StateListDrawable()
    val empty = intArrayOf()

    selected?.let {
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it)
    }

    pressed?.let {
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it)
    }

    disable?.let {
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), it)
    }

    // Adding the empty state last keeps it as the fallback. Null drawables are skipped and leave
    // no entry.
    stateListDrawable.addState(empty, normal)

    return stateListDrawable
}

fun View.makeBackground(
        @ColorInt color: Int = Color.TRANSPARENT,
        shape: Int = GradientDrawable.RECTANGLE,
        radius: Float? = null,
        stroke: Stroke? = null,
        radii: FloatArray? = null,
        dp: Boolean = false) {

    // When dp is false, sizes are multiplied by density. When dp is true, they are used unchanged.
    val drawable = GradientDrawable()
    drawable.setColor(ColorStateList.valueOf(color))
    drawable.setShape(shape)
    val density = resources.displayMetrics.density
    // The sum 8 = 4 X 2, which means 4 float numbers for angels.
    if (radii != null && radii.size == 4) {
        // Scales the caller's array in place. With radii [4, 0, 0, 4] and density 2, cornerRadii
        // becomes [8, 8, 0, 0, 0, 0, 8, 8]. GradientDrawable reads the pairs as top-left,
        // top-right, bottom-right, bottom-left.
        if (!dp) (radii.indices).forEach { radii[it] *= density }
        drawable.cornerRadii = floatArrayOf(
                radii[0], radii[0],
                radii[1], radii[1],
                radii[2], radii[2],
                radii[3], radii[3])
    } else if (radius != null && radius > 0f) {
        // Used only when radii is null or not of size 4. A radius of zero or less leaves square
        // corners.
        val radiusReal = if (dp) radius else radius * density
        drawable.cornerRadii = floatArrayOf(
                radiusReal, radiusReal,
                radiusReal, radiusReal,
                radiusReal, radiusReal,
                radiusReal, radiusReal)
    }
    stroke?.let {
        // The stroke width is rounded to whole pixels.
        drawable.setStroke((if (dp) it.size else it.size * density).roundToInt(), it.color)
    }
    background = drawable
}

fun View.backgroundGradientDrawable(@ColorInt color: Int? = null, shape: Int = GradientDrawable.RECTANGLE,
                                    gradient: Gradient? = null, radius: Float? = null,
                                    stroke: Stroke? = null, radii: FloatArray? = null,
                                    size: Size? = null) {
    // Sets the result as the view's background through Anko's backgroundDrawable property.
    backgroundDrawable = createGradientDrawable(
            color, shape, gradient, radius, stroke, radii, size, resources.displayMetrics.density)
}

fun View.createGradientDrawable(@ColorInt color: Int? = null, shape: Int = GradientDrawable.RECTANGLE,
                                gradient: Gradient? = null, radius: Float? = null,
                                stroke: Stroke? = null, radii: FloatArray? = null,
                                size: Size? = null): Drawable =
        createGradientDrawable(
                color, shape, gradient, radius, stroke, radii, size, resources.displayMetrics.density)

/**
 * The density defaults to 1f, so callers without a view get raw pixel values. Unlike
 * makeBackground, every size here is always multiplied by density.
 */
fun createGradientDrawable(@ColorInt color: Int? = null, shape: Int = GradientDrawable.RECTANGLE,
                           gradient: Gradient? = null, radius: Float? = null,
                           stroke: Stroke? = null, radii: FloatArray? = null,
                           size: Size? = null, density: Float = 1f): Drawable {
    val drawable = if (gradient == null) {
        GradientDrawable()
    } else {
        GradientDrawable(gradient.orientation, gradient.colors)
    }
    color?.let {
        // GradientDrawable.setColor switches to a single solid fill, so a color passed with a
        // gradient replaces the gradient's colors.
        drawable.setColor(ColorStateList.valueOf(it))
    }
    drawable.setShape(shape)
    size?.let {
        // Sets the drawable's intrinsic size in pixels, which is not scaled by density.
        drawable.setSize(it.width, it.height)
    }
    // Corner radii are given per corner and expanded to x/y pairs.
    if (radii != null && radii.size == 4) {
        // Changes the caller's array in place, so passing the same array again scales it twice.
        radii.indices.forEach { radii[it] *= density }
        drawable.cornerRadii = floatArrayOf(
                radii[0], radii[0],
                radii[1], radii[1],
                radii[2], radii[2],
                radii[3], radii[3])
    } else if (radius != null && radius > 0f) {
        val radiusReal = radius * density
        drawable.cornerRadii = floatArrayOf(
                radiusReal, radiusReal,
                radiusReal, radiusReal,
                radiusReal, radiusReal,
                radiusReal, radiusReal)
    }
    stroke?.let {
        // The width is cut to an integer, not rounded. A dashWidth of 0 draws a solid line.
        drawable.setStroke((it.size * density).toInt(), it.color, it.dashWidth * density, it.dashGap * density)
    }
    return drawable
}

/**
 * Adds each ancestor ViewGroup's left, top and translation until the parent is not a ViewGroup.
 * Scroll and scale are ignored. For example, left 10 inside a parent with left 20 and translationX
 * 5 gives an x of 35.
 */
fun View.getRawXY(): PointF {
    var rawX = left.toFloat() + translationX
    var rawY = top.toFloat() + translationY

    var parent: ViewParent? = this.parent
    while (parent is ViewGroup) {
        rawX += (parent.left + parent.translationX)
        rawY += (parent.top + parent.translationY)
        parent = parent.parent
    }

    return PointF(rawX, rawY)
}
