/*
 * Replaces Anko (org.jetbrains.anko, not served by any registry): the sizes, view properties,
 * layout-param helpers and colour helpers that the app calls. The write-only properties
 * (backgroundColorResource, textSizeDimen, padding, ...) set the view; reading one throws, as they
 * hold no value of their own.
 */
@file:Suppress("unused")

package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

// sizes: dp and sp to pixels, pixels to dp, dimension resources in pixels
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)
fun View.px2dip(px: Int): Float = context.px2dip(px)
fun View.dimen(resource: Int): Int = context.dimen(resource)

fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun AnkoContext<*>.dip(value: Float): Int = ctx.dip(value)
fun AnkoContext<*>.sp(value: Int): Int = ctx.sp(value)
fun AnkoContext<*>.dimen(resource: Int): Int = ctx.dimen(resource)

/**
 * In Anko these getters are deprecated at error level, so reading one does not compile. Here a
 * read compiles and throws AnkoException only when it runs.
 */
private fun noGetter(): Nothing = throw AnkoException("Property does not have a getter")

// View
var View.backgroundDrawable: Drawable?
    get() = background
    set(value) { background = value }
var View.backgroundColor: Int
    get() = noGetter()
    set(value) = setBackgroundColor(value)
var View.backgroundColorResource: Int
    get() = noGetter()
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))
var View.backgroundResource: Int
    get() = noGetter()
    set(value) = setBackgroundResource(value)

@JvmName("setBackgroundColorResourceOf")
fun View.setBackgroundColorResource(colorId: Int) { backgroundColorResource = colorId }

var View.padding: Int
    get() = noGetter()
    set(value) = setPadding(value, value, value, value)
var View.horizontalPadding: Int
    get() = noGetter()
    set(value) = setPaddingRelative(value, paddingTop, value, paddingBottom)
var View.verticalPadding: Int
    get() = noGetter()
    set(value) = setPaddingRelative(paddingStart, value, paddingEnd, value)
var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)
var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

// TextView
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
var TextView.textColorResource: Int
    get() = noGetter()
    set(value) = setTextColor(ContextCompat.getColor(context, value))
var TextView.textSizeDimen: Int
    get() = noGetter()
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(value))
var TextView.textResource: Int
    get() = noGetter()
    set(value) = setText(value)
var TextView.hintResource: Int
    get() = noGetter()
    set(value) = setHint(value)
/**
 * Reading gives currentHintTextColor here, while Anko gives hintTextColor no usable getter.
 */
var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)
var TextView.singleLine: Boolean
    get() = noGetter()
    set(value) = setSingleLine(value)
var TextView.lines: Int
    get() = noGetter()
    set(value) = setLines(value)

@JvmName("setTextColorResourceOf")
fun TextView.setTextColorResource(colorId: Int) { textColorResource = colorId }

@JvmName("setTextSizeDimenOf")
fun TextView.setTextSizeDimen(dimenId: Int) { textSizeDimen = dimenId }

// ImageView
var ImageView.imageResource: Int
    get() = noGetter()
    set(value) = setImageResource(value)

// margins
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter()
    set(value) { marginStart = value; marginEnd = value; leftMargin = value; rightMargin = value }
var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = noGetter()
    set(value) { topMargin = value; bottomMargin = value }

// RelativeLayout rules
fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentStart() = addRule(RelativeLayout.ALIGN_PARENT_START)
fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
fun RelativeLayout.LayoutParams.centerVertical() = addRule(RelativeLayout.CENTER_VERTICAL)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)
fun RelativeLayout.LayoutParams.above(view: View) = above(view.id)
fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.startOf(view: View) = startOf(view.id)
fun RelativeLayout.LayoutParams.startOf(id: Int) = addRule(RelativeLayout.START_OF, id)
fun RelativeLayout.LayoutParams.endOf(view: View) = endOf(view.id)
fun RelativeLayout.LayoutParams.endOf(id: Int) = addRule(RelativeLayout.END_OF, id)
fun RelativeLayout.LayoutParams.leftOf(view: View) = leftOf(view.id)
fun RelativeLayout.LayoutParams.leftOf(id: Int) = addRule(RelativeLayout.LEFT_OF, id)
fun RelativeLayout.LayoutParams.alignTop(view: View) = alignTop(view.id)
fun RelativeLayout.LayoutParams.alignTop(id: Int) = addRule(RelativeLayout.ALIGN_TOP, id)

// colours
/** This colour with its alpha replaced by [alpha] (0..255). */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00ffffff) or (alpha shl 24)

/** This colour with full alpha. */
val Long.opaque: Int get() = toInt() or 0xff000000.toInt()
