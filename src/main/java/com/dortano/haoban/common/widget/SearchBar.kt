/*
 * A search bar that places an optional search icon on the left, an optional clear icon on the
 * right, and a text or edit view in the space between, building all three children in code. The
 * constructor reads styled attributes and creates the children. Listener wiring is deferred to
 * onMeasure through initView, so the content view gets its watcher, IME search handling and clear
 * click only at the first measure after it is created. One shared TextWatcher passes each text
 * change to three listener lists and to a replaceable handler that sets the clear icon's
 * visibility. An Anko extension builds the bar in DSL layouts.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.trimString
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * R.attr.SearchBarStyle is the default style attribute, so a theme can supply the hint, icons and
 * edit mode without XML attributes on the view.
 */
class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(
        context, attrs, R.attr.SearchBarStyle
    ) {
    /**
     * The setter only updates the current content view; setHint builds a new one and does not
     * write this field.
     */
    var hint: CharSequence? = "搜索"
        set(value) {
            field = value
            contentView?.hint = field
        }
    var searchView: ImageView? = null
        private set
    var clearView: ImageView? = null
        private set
    var contentView: TextView? = null
        private set

    /**
     * There is no removal method for any of these three lists. The shared watcher calls the
     * listeners in the order they were added.
     */
    internal val atcs = arrayListOf<(Editable?) -> Unit>()
    internal val beforeTextChangedListeners = arrayListOf<(CharSequence, Int, Int, Int) -> Unit>()
    internal val otcs = arrayListOf<(CharSequence, Int, Int, Int) -> Unit>()

    /**
     * The default handler hides the clear view when the text is empty and shows it otherwise. It
     * runs on every text change and once more when a clear view is wired.
     */
    internal var mClearIconHandler: (String, ImageView?) -> Unit =  { text, cv ->
        cv?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
    /**
     * The click listeners set the text to "" after calling this, so a custom action that keeps the
     * text still ends with an empty field.
     */
    internal var mClearAction: (TextView, ImageView) -> Unit = { textVew, _ ->
        textVew.text = ""
    }

    var words: String = ""
        set(value) {
            field = value
            contentView?.text = field
        }
        get() {
            // The getter ignores the backing field and returns the content view's trimmed text, so
            // setting "  tea " reads back as "tea".
            return contentView?.text.toString().trim()
        }

    /**
     * The watcher is lazy, so one instance is both added to the content view and stored as its tag
     * marker.
     */
    private val watch by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mClearIconHandler(s?.toString() ?: "", clearView)
                atcs.forEach {
                    it(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeTextChangedListeners.forEach {
                    it(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                otcs.forEach {
                    it(s, start, before, count)
                }
            }
        }
    }
    private var action: ((String) -> Unit)? = null

    private var searchIconId = 0
    private var clearIconId = 0
    /**
     * setClearIcon reads this, so it must be true before a clear icon is set. Changing it later
     * does not rebuild the content view unless setHint is called.
     */
    var editable = false

    companion object {
        /**
         * The array positions 0 to 3 match the getString(0), getResourceId(1), getResourceId(2)
         * and getBoolean(3) reads in init.
         */
        val ATTRS = intArrayOf(android.R.attr.hint, android.R.attr.searchIcon, R.attr.clearIcon, R.attr.editMode)
    }


    init {
        val array = context.obtainStyledAttributes(attrs, ATTRS, R.attr.SearchBarStyle, 0);
        array.getString(0).also {
            if (it?.isNotEmpty() == true) {
                hint = it
            }
        }
        // A resource id of 0 means the attribute is absent, and then no icon view is created.
        searchIconId = array.getResourceId(1, 0)
        clearIconId = array.getResourceId(2, 0)
        editable = array.getBoolean(3, editable)
        array.recycle()
        if (searchIconId != 0) {
            setSearchIcon(searchIconId)
        }
        // editMode is read before this call, so the clear icon appears only in edit mode.
        // contentView is still null here, so initView wires the click later.
        if (clearIconId != 0) {
            setClearIcon(clearIconId)
        }
        // The content view is created after the icons. It is added last, so it sits above them in
        // child order.
        setHint(hint, editable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // initView runs on every measure, but its tag check limits wiring to once per content
        // view.
        initView()
        // The first pass uses the parent's specs so that each child's natural height is known.
        measureChild(widthMeasureSpec, heightMeasureSpec)
        val height = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // When the height is not exact, the bar takes the tallest visible child or the minimum
            // height, whichever is larger. For example, a 48 px icon and a 40 px text view give
            // 48.
            var hs = super.getSuggestedMinimumHeight()
            childCount.let {
                for (index in 0 until it) {
                    val childAt = getChildAt(index)
                    if (childAt.visibility != View.GONE) {
                        hs = Math.max(childAt.measuredHeight, hs)
                    }
                }
            }
            hs
        }
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            // The second pass uses the computed exact height so that MATCH_PARENT children fill
            // it.
            measureChild(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        }
        val width =
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                View.MeasureSpec.getSize(widthMeasureSpec)
            } else {
                // When the width is not exact, it is the sum of both icons, the content view and
                // the horizontal padding, resolved against the spec.
                View.resolveSize(
                    getSearchViewMeasuredWidth() +
                            (contentView?.measuredWidth ?: 0) +
                            getClearViewMeasuredWidth() +
                            paddingLeft + paddingRight,
                    widthMeasureSpec
                )
            }
        setMeasuredDimension(width, height)
    }

    private fun measureChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        searchView?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        clearView?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        contentView?.let {
            // The icons are measured first, so their widths are known here. For example, 300 - 40
            // - 40 gives the content view exactly 220.
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                val measureWidth = View.MeasureSpec.getSize(widthMeasureSpec) -
                        getSearchViewMeasuredWidth() -
                        getClearViewMeasuredWidth()
                measureChild(
                    it,
                    View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                    heightMeasureSpec
                )
            } else {
                measureChild(it, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private fun getSearchViewMeasuredWidth(): Int {
        return searchView?.measuredWidth ?: 0
    }

    /**
     * Only a VISIBLE clear view counts; an INVISIBLE or GONE one adds 0.
     */
    private fun getClearViewMeasuredWidth() =
        if (((clearView?.visibility ?: View.GONE) == View.VISIBLE)) clearView?.measuredWidth
            ?: 0 else 0

    /**
     * Each child is vertically centred. The search icon sits at the left padding edge and the
     * clear icon at the right padding edge, and the content spans the remaining gap.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        var right = width - paddingRight
        searchView?.let {
            val top = (height - it.measuredHeight) / 2
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
            left += it.measuredWidth
        }
        clearView?.let {
            // A GONE clear view takes no space, so the content view extends to the right padding.
            if (it.visibility != View.GONE) {
                val top = (height - it.measuredHeight) / 2
                it.layout(right - it.measuredWidth, top, right, top + it.measuredHeight)
                right -= it.measuredWidth
            }
        }
        contentView?.let {
            val top = (height - it.measuredHeight) / 2
            it.layout(left, top, right, top + it.measuredHeight)
        }
    }

    private fun initView() {
        contentView?.apply {
            // a set tag marks a content view whose listeners are already attached
            if (tag == null) {
                addTextChangedListener(watch)
                tag = watch
                if (action != null) {
                    // Single-line input makes the Enter key trigger the IME action rather than
                    // insert a newline.
                    setSingleLine(true)
                    imeOptions = EditorInfo.IME_ACTION_SEARCH
                    // Returning true consumes every editor action. Only the search action passes
                    // the trimmed text to the callback and hides the keyboard.
                    setOnEditorActionListener { view, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            val text = view.trimString()
                            action?.invoke(text)
                            hideKeyBoard()
                        }
                        true
                    }
                }
                // If a clear view already exists, its visibility is set from the current text and
                // its click is wired now.
                clearView?.let {
                    mClearIconHandler(text.toString(), it)
                    it.setOnClickListener { it_ ->
                        mClearAction(this, it)
                        text = ""
                        SensorsDataAutoTrackHelper.trackViewOnClick(it_)
                    }
                }
            }
        }
    }

    fun setHint(hint: CharSequence?, editable: Boolean) {
        contentView?.apply {
            // The new content view has no tag, so the next measure attaches the watcher to it. The
            // listener lists carry over unchanged.
            removeView(this)
        }
        contentView = if (editable) {
            AppCompatEditText(context, null, R.attr.searchBarEditViewStyle)
        } else {
            AppCompatTextView(context, null, R.attr.searchBarTextViewStyle)
        }.also {
            // Only the new view's hint is set; the hint property keeps its previous value.
            it.hint = hint
            addView(
                it,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    fun setSearchIcon(@DrawableRes searchIconResId: Int) {
        setSearchIcon(context.getDrawable(searchIconResId))
    }

    fun setSearchIcon(searchIcon: Drawable?) {
        searchView?.apply {
            removeView(this)
        }
        // A null drawable leaves no search view, and layout then starts the content at the left
        // padding.
        searchView = searchIcon?.let {
            AppCompatImageView(context, null, R.attr.searIconStyle).apply {
                setImageDrawable(it)
                addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    fun setClearIcon(@DrawableRes clearIconResId: Int) {
        setClearIcon(context.getDrawable(clearIconResId))
    }

    fun setClearIcon(clearIcon: Drawable?) {
        clearView?.apply {
            removeView(this)
        }
        // A null drawable or a non-editable bar leaves no clear view, and the content view then
        // reaches the right padding.
        if (null == clearIcon || !editable) {
            clearView = null
            return
        }
        clearView = AppCompatImageView(context, null, R.attr.clearIconStyle).apply {
            setImageDrawable(clearIcon)
            addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The click is wired here only if the content view was already initialised (tag set);
            // otherwise initView wires it on the next measure.
            contentView?.takeIf { it.tag != null }?.let { tv ->
                mClearIconHandler(tv.text.toString(), this)
                setOnClickListener { v ->
                    mClearAction(tv, this)
                    tv.text = ""
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    fun setClearIconHandler(h: (String, ImageView?) -> Unit) {
        // The new handler applies from the next text change onward; it is not run for the current
        // text.
        mClearIconHandler = h
    }

    fun setClearAction(action: (TextView, ImageView) -> Unit) {
        mClearAction = action
    }

    override fun clearFocus() {
        super.clearFocus()
        // Focus is also cleared on the content view.
        contentView?.clearFocus()
    }

    fun setSearchAction(action: (String) -> Unit) {
        // The IME search listener is attached only if an action is set before initView runs for
        // the current content view. The action is read again on each search.
        this.action = action
    }

    fun addAfterTextChanged(l: (Editable?) -> Unit) {
        atcs.add(l)
    }

    fun addBeforeTextChanged(l: (CharSequence, Int, Int, Int) -> Unit) {
        beforeTextChangedListeners.add(l)
    }

    fun addOnTextChanged(l: (CharSequence, Int, Int, Int) -> Unit) {
        otcs.add(l)
    }
}

/**
 * Builds a SearchBar for Anko DSL layouts with the given hint and edit mode.
 */
fun ViewManager.searchBar(
    hint: CharSequence? = "搜索",
    editable: Boolean = false,
    init: SearchBar.() -> Unit = {}
): SearchBar {
    // A theme id of 0 applies no theme override.
    return ankoView({ SearchBar(it) }, 0) {
        this.hint = hint
        this.editable = editable
        // The constructor already made a content view from the style defaults; this call replaces
        // it using the given hint and edit mode.
        setHint(hint, editable)
        init()
    }
}
