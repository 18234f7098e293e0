package com.dortano.haoban.common.widget.pullRefreshLayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ProgressBar
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Pull-to-refresh container: its one content child (the target) is dragged down while it can't
 * scroll up; let go past the refresh offset it stays there, shows the spinner and calls the
 * [OnRefreshListener] until [finishRefresh]. The spinner's offset follows the target through a
 * [RefreshOffsetCalculator].
 */
class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    interface RefreshOffsetCalculator {
        fun calculateRefreshOffset(refreshInitOffset: Int, refreshEndOffset: Int, refreshViewHeight: Int,
                                   targetCurrentOffset: Int, targetInitOffset: Int, targetRefreshOffset: Int): Int
    }

    private val density = resources.displayMetrics.density
    private val refreshView = ProgressBar(context).apply { isIndeterminate = true }
    private val refreshViewSize = (36 * density).toInt()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var target: View? = null
    private var listener: OnRefreshListener? = null
    var refreshOffsetCalculator: RefreshOffsetCalculator = QMUIDefaultRefreshOffsetCalculator()

    private val targetInitOffset = 0
    private val targetRefreshOffset = (72 * density).toInt()
    private val refreshInitOffset = -refreshViewSize
    private val refreshEndOffset = ((72 * density).toInt() - refreshViewSize) / 2

    var targetCurrentOffset = 0
        private set
    var isRefreshing = false
        private set

    private var downY = 0f
    private var lastY = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    init {
        addView(refreshView, LayoutParams(refreshViewSize, refreshViewSize))
        refreshView.visibility = View.GONE
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    /** Ends the refresh: the target goes back to its place and the spinner hides. */
    fun finishRefresh() {
        isRefreshing = false
        animateTo(targetInitOffset)
    }

    /** Scrolls to the refresh position and starts a refresh, as if the user had pulled. */
    fun smoothScrollToRefreshPosition() {
        animateTo(targetRefreshOffset)
        startRefresh()
    }

    /** Starts a refresh at once, without the pull's animation: the target sits at the refresh position. */
    fun setToRefreshDirectly() {
        animator?.cancel()
        moveTargetTo(targetRefreshOffset)
        startRefresh()
    }

    private fun startRefresh() {
        if (isRefreshing) return
        isRefreshing = true
        refreshView.visibility = View.VISIBLE
        listener?.onRefresh()
    }

    private fun ensureTarget(): View? {
        if (target == null) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child !== refreshView) {
                    target = child
                    break
                }
            }
        }
        return target
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth - paddingLeft - paddingRight
        val h = measuredHeight - paddingTop - paddingBottom
        ensureTarget()?.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        refreshView.measure(MeasureSpec.makeMeasureSpec(refreshViewSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(refreshViewSize, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = measuredWidth
        ensureTarget()?.let {
            val top = paddingTop + targetCurrentOffset
            it.layout(paddingLeft, top, paddingLeft + it.measuredWidth, top + it.measuredHeight)
        }
        val refreshTop = refreshOffsetCalculator.calculateRefreshOffset(refreshInitOffset, refreshEndOffset,
                refreshViewSize, targetCurrentOffset, targetInitOffset, targetRefreshOffset)
        val left = (width - refreshViewSize) / 2
        refreshView.layout(left, refreshTop, left + refreshViewSize, refreshTop + refreshViewSize)
    }

    private fun moveTargetTo(offset: Int) {
        targetCurrentOffset = offset.coerceAtLeast(targetInitOffset)
        refreshView.visibility = if (targetCurrentOffset > targetInitOffset || isRefreshing) View.VISIBLE else View.GONE
        requestLayout()
    }

    private fun animateTo(offset: Int) {
        animator?.cancel()
        if (!isAttachedToWindow) {
            moveTargetTo(offset)
            return
        }
        animator = ValueAnimator.ofInt(targetCurrentOffset, offset).apply {
            duration = 200
            addUpdateListener { moveTargetTo(it.animatedValue as Int) }
            start()
        }
    }

    private fun canChildScrollUp(): Boolean = ensureTarget()?.canScrollVertically(-1) ?: false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || canChildScrollUp() || isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) {
                dragging = true
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // The pull meets more resistance the further it goes.
                val dy = (ev.y - lastY) * 0.5f
                lastY = ev.y
                moveTargetTo((targetCurrentOffset + dy).toInt())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (targetCurrentOffset >= targetRefreshOffset) {
                    animateTo(targetRefreshOffset)
                    startRefresh()
                } else if (!isRefreshing) {
                    animateTo(targetInitOffset)
                }
                return true
            }
        }
        return super.onTouchEvent(ev)
    }
}

/** Anko builder: adds a pull-to-refresh [RefreshLayout] to this parent, then runs init on it. */
inline fun ViewManager.refreshLayout(theme: Int = 0, init: RefreshLayout.() -> Unit = {}): RefreshLayout =
        ankoView({ RefreshLayout(it) }, theme, init)
