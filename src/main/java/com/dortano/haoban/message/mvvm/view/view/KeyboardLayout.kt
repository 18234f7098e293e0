/*
 * A ViewGroup that stacks four children (a title at the top, a list above an input bar, and an
 * option panel below the input) and moves them when the window height changes as the soft keyboard
 * opens or closes. onMeasure compares each new height with the last one. After the first draw, any
 * change counts as the keyboard showing or hiding: listeners get an offset, the keyboard height is
 * saved, and then either an animation or a direct layout runs. Every position hangs off
 * mStickyLine, the y of the input bar's bottom, which adjustAnim animates and layoutChildren
 * reads. All four children must be added before the first measure, because onMeasure reads their
 * lateinit references.
 */
package com.dortano.haoban.message.mvvm.view.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.edit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class KeyboardLayout(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {
    companion object {
        /**
         * Values for softInputMode: PAN animates the sticky line on keyboard changes, while any
         * other value re-lays out at once.
         */
        const val INPUT_ADJUST_NOTHING = 1
        const val INPUT_ADJUST_PAN = 2
        /**
         * Durations in milliseconds: the shorter one is used when the offset is negative, meaning
         * content moves up.
         */
        const val ANIM_UP_DURATION = 150L
        const val ANIM__DOWN_DURATION = 270L
    }

    var softInputMode: Int = INPUT_ADJUST_PAN
    private val prefs by lazy { context.getSharedPreferences("keyboard_config", Context.MODE_PRIVATE) }

    /**
     * -1 means not set on this instance. The getter then falls back to the saved value, or to
     * 200dp (525 px at density 2.625). The setter writes to the preferences only when the value
     * changes.
     */
    var keyboardHeight: Int = -1
        get() {
            if (field == -1) {
                return prefs.getInt("keyboardHeight", (resources.displayMetrics.density * 200).roundToInt())
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                prefs.edit { putInt("keyboardHeight", value) }
            }
        }

    private lateinit var titleLayout: View
    private lateinit var inputLayout: View
    private lateinit var listLayout: View
    private lateinit var optionLayout: View

    /**
     * Replaced only when the height grows, so children keep being measured against the taller
     * height while the keyboard shrinks the window.
     */
    private var parentHeightMeasureSpec: Int = 0
    private var parentWidthMeasureSpec: Int = 0
    private var parentHeight: Int = 0

    /**
     * Largest height seen so far, taken as the height with no keyboard.
     */
    private var mMaxParentHeight = -1
    /**
     * Y coordinate of the input bar's bottom edge, which the other children are placed relative
     * to.
     */
    private var mStickyLine = -1
    /**
     * Stays true until the first dispatchDraw, so height changes before then move the sticky line
     * instead of counting as keyboard events.
     */
    private var isPreparing: Boolean = true
    var isKeyboardShow: Boolean = false
        private set

    interface OnKeyboardChangeListener {
        fun onKeyboardChange(kl: KeyboardLayout, offset: Int)
    }

    /**
     * True when the sticky line sits above the tallest height, meaning the input has been lifted.
     */
    val isExpanded get() = mMaxParentHeight > mStickyLine

    private val mOnKeyboardChangeListeners = ArrayList<OnKeyboardChangeListener>()

    init {
        // Lets getChildDrawingOrder draw the title last.
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * A later child of the same type replaces the earlier reference. Children whose params are not
     * this class's LayoutParams are added but not tracked.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (params is LayoutParams) {
            when (params.type) {
                LayoutParams.LAYOUT_TITLE -> titleLayout = child
                LayoutParams.LAYOUT_INPUT -> inputLayout = child
                LayoutParams.LAYOUT_LIST -> listLayout = child
                LayoutParams.LAYOUT_OPTION -> optionLayout = child
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lastHeight = parentHeight
        parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        mMaxParentHeight = max(mMaxParentHeight, parentHeight)
        println("onMeasure,last = $lastHeight,now = $parentHeight,max = $mMaxParentHeight")
        // The first measure always takes this branch, because lastHeight starts at 0.
        if (lastHeight < parentHeight) //下沉
            parentHeightMeasureSpec = heightMeasureSpec
        parentWidthMeasureSpec = widthMeasureSpec
        measureChildren(widthMeasureSpec, parentHeightMeasureSpec)
        var totalH = 0
        totalH += titleLayout.measuredHeight
        totalH += inputLayout.measuredHeight
        totalH += listLayout.measuredHeight
        totalH += optionLayout.measuredHeight
        // The reported height is the sum of the children, not the parent's size, so it can be
        // larger than the parent.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), totalH)

        // Before the first draw, the input is pinned to the parent's bottom.
        if (isPreparing) {
            mStickyLine = parentHeight
        }
        // Example: 2000 down to 1200 gives dif 800. With a stored keyboardHeight of 525, listeners
        // get 275 and keyboardHeight becomes 800.
        val dif = abs(parentHeight - lastHeight)
        println("dif = $dif,isPreparing = $isPreparing")
        //当由于键盘影响
        if (!isPreparing && parentHeight != lastHeight) {
            isKeyboardShow = (parentHeight < lastHeight)
            println("isKeyboardShow = $isKeyboardShow")
            mOnKeyboardChangeListeners.forEach {
                it.onKeyboardChange(this, dif - keyboardHeight)
            }
            // This path can only make keyboardHeight larger.
            keyboardHeight = max(dif, keyboardHeight)
            if (softInputMode == INPUT_ADJUST_PAN) {
                adjustAnim(isKeyboardShow)
            } else {
                layoutChildren()
            }
        } else {
            layoutChildren()
        }
    }

    /**
     * The first completed draw ends the preparing phase, and later height changes are treated as
     * keyboard events.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        isPreparing = false
    }

    private fun drawInput(canvas: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            strokeWidth = 1f * resources.displayMetrics.density
            style = Paint.Style.STROKE
        }

        val left: Float = inputLayout.left.toFloat()
        val top = (inputLayout.top - 200).toFloat()
        val right: Float = inputLayout.right.toFloat()
        val bottom = (inputLayout.bottom - 200).toFloat()
        println("drawInput:[${left},${top},$right,$bottom]")
        canvas.save()
        canvas.drawLine(left, top, right, top, paint)
        canvas.drawLine(left, bottom, right, bottom, paint)
        canvas.restore()
    }

    /**
     * Left empty because children are placed by layoutChildren, which runs from onMeasure and from
     * each animation frame.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only keyboard-change listeners are dropped here, so callers must add them again after
        // reattaching.
        mOnKeyboardChangeListeners.clear()
    }

    @Suppress("unused")
    fun addKeyboardChangeListener(l: OnKeyboardChangeListener) {
        mOnKeyboardChangeListeners += l
    }

    fun addKeyboardChangeAction(action: (kl: KeyboardLayout, offset: Int) -> Unit) {
        mOnKeyboardChangeListeners += object : OnKeyboardChangeListener {
            override fun onKeyboardChange(kl: KeyboardLayout, offset: Int) {
                action(kl, offset)
            }
        }
    }

    fun addOnAnimEndListener(onEnd: (kl: KeyboardLayout) -> Unit) {
        mOnAnimEndListeners += object : OnAnimEndListener {
            override fun onAnimEnd(kl: KeyboardLayout) {
                onEnd.invoke(kl)
            }
        }
    }

    @Suppress("unused")
    fun clearKeyboardChangeListener() {
        mOnKeyboardChangeListeners.clear()
    }

    /**
     * Input and title are measured first because the list gets the remaining height. For example,
     * 2000 − 150 − 120 gives the list 1730, in the same mode. The option panel is measured at
     * exactly keyboardHeight.
     */
    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(inputLayout, widthMeasureSpec, heightMeasureSpec)
        measureChild(titleLayout, widthMeasureSpec, heightMeasureSpec)

        val listHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) - inputLayout.measuredHeight - titleLayout.measuredHeight,
                MeasureSpec.getMode(heightMeasureSpec))
        measureChild(
                listLayout,
                widthMeasureSpec,
                listHeightMeasureSpec)
        measureChild(
                optionLayout,
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(keyboardHeight, MeasureSpec.EXACTLY))
    }

    /**
     * The input bar ends at the sticky line, the list sits right above it, and the options sit
     * right below it. When the sticky line equals the parent height, the options therefore lie
     * past the parent's bottom.
     */
    private fun layoutChildren() {
        titleLayout.layout(
                0,
                0,
                titleLayout.measuredWidth,
                titleLayout.measuredHeight)

        inputLayout.layout(
                0,
                mStickyLine - inputLayout.measuredHeight,
                inputLayout.measuredWidth,
                mStickyLine)
        listLayout.layout(
                0,
                inputLayout.top - listLayout.measuredHeight,
                listLayout.measuredWidth,
                inputLayout.top)
        optionLayout.layout(
                0,
                inputLayout.bottom,
                optionLayout.measuredWidth,
                inputLayout.bottom + optionLayout.measuredHeight)
    }

    /**
     * Swaps the title with the last drawing slot. With the title at index 0 of 4 children, index 0
     * maps to 3 and index 3 maps to 0, so the title is drawn on top.
     */
    override fun getChildDrawingOrder(childCount: Int, index: Int): Int {
        val child = getChildAt(index)
        return when (child) {
            titleLayout -> childCount - 1
            else -> if (index == childCount - 1) indexOfChild(titleLayout) else index
        }
    }

    /**
     * The offset is measured from the current sticky line. For example, with max 2000, sticky 2000
     * and keyboard 800, expanding gives −800 (sticky goes to 1200), and collapsing then gives
     * +800.
     */
    fun adjustAnim(expand: Boolean, onEnd: (anim: Animator) -> Unit = {}) {
        adjustAnim(if (expand) mMaxParentHeight - mStickyLine - keyboardHeight else mMaxParentHeight - mStickyLine, onEnd)
    }

    private var mAnimator: ValueAnimator? = null

    private fun adjustAnim(offset: Int, onEnd: (anim: Animator) -> Unit = {}) {
        // Cancelling still fires onAnimationEnd, so end listeners also run for the interrupted
        // animation. The new one starts from wherever the sticky line stopped.
        mAnimator?.cancel()
        val current = mStickyLine
        println("anim:offset = $offset,current = $current,end = ${current + offset}")
        mAnimator = ValueAnimator.ofInt(0, offset).apply {
            duration = if (offset < 0) ANIM_UP_DURATION else ANIM__DOWN_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Every frame moves the sticky line and re-lays out all four children directly,
                // without requesting a layout pass.
                mStickyLine = current + (it.animatedValue as Int)
                layoutChildren()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    onEnd.invoke(animator)
                    mOnAnimEndListeners.forEach {
                        it.onAnimEnd(this@KeyboardLayout)
                    }
                }

                override fun onAnimationStart(animator: Animator) {}
            })
            start()
        }
    }

    interface OnAnimEndListener {
        fun onAnimEnd(kl: KeyboardLayout)
    }

    /**
     * Not cleared on detach, unlike the keyboard-change listeners.
     */
    private val mOnAnimEndListeners = ArrayList<OnAnimEndListener>()

    /**
     * Children added without params fill the width, wrap their height and default to the option
     * type.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * A helper for building children in code: it attaches this class's LayoutParams with the given
     * type and returns the view so calls can be chained.
     */
    fun <T : View> T.lparams(type: Int, width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): T {
        layoutParams = KeyboardLayout.LayoutParams(width, height).apply {
            this.type = type
        }
        return this
    }

    class LayoutParams : ViewGroup.LayoutParams {
        companion object {
            const val LAYOUT_TITLE = -1
            const val LAYOUT_INPUT = 0
            const val LAYOUT_LIST = 1
            const val LAYOUT_OPTION = 2
        }
        /**
         * A child with no explicit type is treated as the option panel.
         */
        var type: Int = LAYOUT_OPTION

        constructor(width: Int, height: Int) : super(width, height)

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        /**
         * Copies width and height from the given params and sets the type.
         */
        constructor(p: ViewGroup.LayoutParams?, layout: Int) : super(p) {
            type = layout
        }
    }
}
