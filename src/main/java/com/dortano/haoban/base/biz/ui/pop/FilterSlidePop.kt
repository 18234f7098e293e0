/*
 * Shows a slide-in filter panel (80% of the activity's width) where each group heading is followed
 * by its tag-style options in a three-column grid, with single or multi selection per the
 * constructor flag. Caller items are converted once into Parent objects held in mParentList.
 * show() builds the SlidePop and registers the adapter types on its first call, and
 * generateDataSet flattens the groups, their visible children and the action rows into the
 * adapter's list. Clicks change Child.isSelected and Parent.isOpen in place; complete() commits
 * single-select indices and passes the list to the listener, and reset() clears choices.
 * complete() needs show() to have run first, because sp is only set in init().
 */
package com.dortano.haoban.base.biz.ui.pop

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager

import com.dortano.haoban.base.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.findFirst
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.isBold
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.pop.SlidePop
import com.dortano.haoban.common.widget.anko.IComponent

import java.util.LinkedList

import kotlin.math.roundToInt

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startOf
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding

/**
 * description: 筛选侧滑弹窗，支持单选和多选
 *
 * **/
class FilterSlidePop<T>(
    filters: List<T>,
    val isMultiSelected: Boolean = false,
    val withClose: Boolean = false,
    private val backgroundColor: Int = 0x77000000,
    private val actions: List<ActionTitle> = listOf(),
    val activity: Activity,
    private val minDisplayChildCount: Int = 6,
    private val listener: (List<Parent>) -> Unit,
    convert: (T) -> Parent
) {
    /**
     * Holds the converted groups for the popup's whole life; every selection and open state lives
     * on these objects, and this same list instance is what the listener receives.
     */
    private val mParentList = LinkedList<Parent>().apply {
        this.addAll(filters.map(convert))
    }

    /**
     * Assigned only inside init(), so anything touching it before the first show() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp: SlidePop

    /**
     * Renders one option as a tag; the click callback gets the Child and the tapped view so
     * selection can be reflected without a rebind.
     */
    class ChildItem(val listener: (Child, View) -> Unit) :
        IComponent<Child>() {
        lateinit var textView: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            textView {
                textView = this
                horizontalPadding = dip(8)
                textSizeDip = 12f
                maxLines = 2
                center()
                ellipsize = TextUtils.TruncateAt.END
                backgroundResource = R.drawable.selector_tag_bg
                // Width fills one grid cell and height is fixed at 36dp, so names wrap to at most
                // two ellipsized lines instead of growing the row.
                layoutParams = ViewGroup.MarginLayoutParams(matchParent, dip(36)).apply {
                    verticalMargin = dip(5)
                }
            }
        }

        /**
         * The selected state drives the selector background; it is re-applied on every bind
         * because views are recycled between options.
         */
        override fun bindView(data: Child, position: Int) {
            textView.apply {
                text = data.name
                isSelected = data.isSelected
                setOnClickListener { listener(data, it) }
            }
        }
    }

    /**
     * Builds a view styled like ChildItem's, for callers that need a tag outside the Anko
     * component.
     */
    companion object {
        fun ViewGroup.createTagView() = TextView(context).apply {
            horizontalPadding = dip(8)
            textSizeDip = 12f
            maxLines = 2
            center()
            ellipsize = TextUtils.TruncateAt.END
            backgroundResource = R.drawable.selector_tag_bg
            layoutParams = ViewGroup.MarginLayoutParams(matchParent, dip(36)).apply {
                verticalMargin = dip(5)
            }
        }
    }

    /**
     * Shared header row layout. With isLevel true the right side is a "请选择" label plus a right
     * arrow; otherwise it is a single up/down arrow whose selected state shows the open state.
     */
    abstract class ParentItemUI<T>(val isLevel: Boolean = false) : IComponent<T>() {
        lateinit var titleView: TextView
        lateinit var arrowView: View

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            (relativeLayout {
                // A generated id lets the title be laid out start-of the arrow view, whichever of
                // the two arrow variants is built.
                val arrowId = View.generateViewId()

                arrowView = if (isLevel) {
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        id = arrowId
                        backgroundDrawable = selectableItemBackground
                        // Pixel sizes are computed by hand from density, e.g. 4dp at density 3.0
                        // is 12px and the 20dp icon is 60px.
                        verticalPadding = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                        centerVertical()

                        textView {
                            textColorResource = R.color.c3_color
                            textSizeDip = 12f
                            text = "请选择"
                        }
                        imageView(R.drawable.ic_vec_arrow_right_12_cbd0d7) {
                            padding = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                        }.lparams(
                            width = (HBApp.resources.displayMetrics.density * 20).roundToInt(),
                            height = (HBApp.resources.displayMetrics.density * 20).roundToInt()
                        ) {
                            leftMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                        }
                    }.lparams {
                        centerVertical()
                        alignParentEnd()
                    }
                } else {
                    imageView(R.drawable.ic_selector_arrow_up_dowm) {
                        backgroundResource = R.drawable.item_click_bg_transparent
                        id = arrowId
                        padding = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                    }.lparams(
                        width = (HBApp.resources.displayMetrics.density * 20).roundToInt(),
                        height = (HBApp.resources.displayMetrics.density * 20).roundToInt()
                    ) {
                        leftMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                        centerVertical()
                        alignParentEnd()
                    }
                }

                // The title sits between the parent's start and the arrow, so a long group name
                // ellipsizes before it reaches the arrow.
                titleView = textView {
                    isBold = true
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    textSizeDip = 14f
                }.lparams {
                    rightMargin = (HBApp.resources.displayMetrics.density * 10).roundToInt()
                    centerVertical()
                    alignParentStart()
                    startOf(arrowId)
                }
                // Extra top margin separates each group heading from the previous group's tags.
                layoutParams = ViewGroup.MarginLayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = (HBApp.resources.displayMetrics.density * 26).roundToInt()
                    bottomMargin = (HBApp.resources.displayMetrics.density * 6).roundToInt()
                }
            })
        }
    }

    /**
     * Header for a filter group; the listener is wired to toggle(), which expands or collapses the
     * group's children.
     */
    class ParentItem(val listener: (Parent) -> Unit) :
        ParentItemUI<Parent>() {
        override fun bindView(data: Parent, position: Int) = with(data) {
            titleView.text = name
            // INVISIBLE rather than GONE keeps the header height and title width the same for
            // groups with and without the arrow.
            arrowView.visibility = if (isOver) View.VISIBLE else View.INVISIBLE
            arrowView.isSelected = isOpen
            // The arrow's selected state is flipped right away for visual feedback, before
            // toggle() rebuilds the list.
            arrowView.setOnClickListener {
                it.isSelected = !it.isSelected
                listener(data)
            }
        }
    }

    /**
     * Header row for an ActionTitle, always using the label-plus-arrow variant; only the arrow
     * area runs the action.
     */
    class ActionParentItem :
        ParentItemUI<ActionTitle>(true) {
        override fun bindView(data: ActionTitle, position: Int) {
            titleView.text = data.title
            arrowView.setOnClickListener {
                data.action()
            }
        }

    }

    /**
     * Extra rows appended after all groups, each spanning the full grid width.
     */
    class ActionTitle(val title: String, val action: () -> Unit)

    /**
     * One filter group. childSelectedIndex is the committed single-select choice, while children's
     * isSelected flags hold the pending choice until complete().
     */
    class Parent(
        val name: String,
        val type: String,
        val isOver: Boolean,
        var isOpen: Boolean,
        var childSelectedIndex: Int,
        val children: List<Child>
    ) {
        /**
         * Equality uses only name and type, so adapter.data.indexOf(parent) matches any Parent
         * with the same name and type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Parent

            if (name != other.name) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }
    }

    /**
     * Uses identity equality, so indexOf on the adapter list finds this exact instance.
     */
    class Child(
        val id: String,
        val name: String,
        val parent: Parent,
        var isSelected: Boolean,
        val index: Int
    )

    /**
     * Every call opens the panel. In single-select mode it then restores each child's isSelected
     * from childSelectedIndex, dropping picks from an earlier opening that was closed without
     * complete().
     */
    fun show() {
        if (!initialized) {
            init()
            initialized = true
        }
        sp.show()
        /**
         * Example: with childSelectedIndex 2, only the third child becomes selected; an index of
         * -1 or one past the end leaves the group with nothing selected.
         */
        if (!isMultiSelected) {
            var needRefresh = false
            mParentList.forEach { parent ->
                parent.children.forEachIndexed { index, child ->
                    val isSelected = index == parent.childSelectedIndex
                    // Once one difference is found the flag stays true, so a single full refresh
                    // covers every group.
                    if (!needRefresh) {
                        needRefresh = child.isSelected != isSelected
                    }
                    child.isSelected = isSelected
                }
            }
            if (needRefresh) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Flattens groups into adapter rows. Example with minDisplayChildCount 6: a closed group of 10
     * children gives its header plus 6 children, an open one gives the header plus all 10, and a
     * group of 6 or fewer always shows all of them.
     */
    private fun generateDataSet(): MutableList<Any> {
        val items = LinkedList<Any>()
        mParentList.forEach { parent ->
            items.add(parent)
            val children = parent.children
            if (children.size > minDisplayChildCount) {
                if (!parent.isOpen) {
                    items.addAll(children.take(minDisplayChildCount))
                    return@forEach
                }
            }
            items.addAll(children)
        }
        // Action rows always come last, after every group.
        items.addAll(actions)
        return items
    }

    /**
     * Created with the object; init() registers its item types, and toggle() and the span lookup
     * read its data.
     */
    internal val adapter = MultiTypeAdapter()

    private var initialized = false

    private fun init() {
        val dataSet = generateDataSet()

        // Built once per popup; the content layout is chosen by withClose, and the view callback
        // below wires the list and buttons when the view exists.
        sp = SlidePop.Builder(activity).apply {
            if (withClose) {
                setContentView(R.layout.layout_filter_pane_with_close)
            } else {
                setContentView(R.layout.layout_filter_pane)
            }
        }.setWidthPercent(0.8f)
            .setDuration(300L)
            .setBackgroundColor(backgroundColor)
            .setEnterAnimInterpolator(DecelerateInterpolator())
            .setExitAnimInterpolator(AccelerateInterpolator())
            .setViewCallback(object : SlidePop.ViewCallback {
                override fun onViewCreated(v: View) {
                    // A click listener, even an empty one, makes the panel root consume taps so
                    // they do not reach views underneath it.
                    v.setOnClickListener {

                    }

                    v.findViewById<View>(R.id.tv_complete).setOnClickListener {
                        complete()
                    }

                    v.findViewById<View>(R.id.tv_reset).setOnClickListener {
                        reset()
                    }

                    val rv = v.findViewById<RecyclerView>(R.id.recyclerView)
                    // Three spans per row; the span lookup below decides which rows take the full
                    // width.
                    rv.layoutManager = XSGridLayoutManager(
                        activity,
                        3
                    ).apply {
                        setHorizontalSpace(activity.dip(10))
                        setSpanSizeLookup(object :
                            XSGridLayoutManager.SpanSizeLookup() {
                            // Headers and action rows take all 3 spans, and each Child takes 1, so
                            // options flow three per row under their heading.
                            override fun getSpanSize(position: Int): Int {
                                val data = this@FilterSlidePop.adapter.data

                                val item = data?.let { data[position] }
                                return if (item is Parent || item is ActionTitle) 3 else 1
                            }
                        })
                    }

                    adapter.register(Child::class.java, object : AnkoType<Child, IComponent<Child>>() {
                        override fun onCreateComponent(parent: ViewGroup): IComponent<Child> =
                            ChildItem { child, view ->
                                if (isMultiSelected) {
                                    child.isSelected = !child.isSelected
                                    view.isSelected = child.isSelected
                                } else {
                                    // In single-select mode tapping the already selected option
                                    // does nothing, so a group can never be left with no option by
                                    // tapping.
                                    if (!child.isSelected) {
                                        val data = this@FilterSlidePop.adapter.data
                                        val parentItem = child.parent
                                        // At most one sibling is expected to be selected, so the
                                        // first selected one is the one to clear.
                                        val pre = parentItem.children.firstOrNull { it.isSelected }

                                        pre?.let {
                                            data?.let {
                                                if (it.isNotEmpty()) {
                                                    pre.isSelected = false
                                                    val index = it.indexOf(pre)
                                                    if (-1 != index) {
                                                        // A visible previous tag is updated directly; one
                                                        // scrolled off screen or collapsed gets
                                                        // notifyItemChanged so it rebinds correctly if it
                                                        // comes back.
                                                        rv.findViewHolderForAdapterPosition(index)?.let { holder ->
                                                            holder.itemView.isSelected = false
                                                        } ?: let { _ ->
                                                            this@FilterSlidePop.adapter.notifyItemChanged(index)
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                        view.isSelected = true
                                        child.isSelected = true
                                    }

                                }
                            }
                    })

                    // Parent rows expand or collapse through toggle(), using this popup's adapter.
                    adapter.register(Parent::class.java, object : AnkoType<Parent, IComponent<Parent>>() {
                        override fun onCreateComponent(parent: ViewGroup): IComponent<Parent> =
                            ParentItem { data ->
                                toggle(this@FilterSlidePop.adapter, data)
                            }
                    })

                    adapter.register(ActionTitle::class.java, object : AnkoType<ActionTitle, IComponent<ActionTitle>>() {
                        override fun onCreateComponent(parent: ViewGroup): IComponent<ActionTitle> =
                            ActionParentItem()
                    })

                    rv.adapter = adapter

                    // The close button only exists in the with-close layout, so it is looked up
                    // only in that case.
                    if (withClose) {
                        v.findViewById<View>(R.id.iv_close).setOnClickListener {
                            sp.smoothClose()
                        }
                        rv.topPadding = 0
                    }

                    // The data is set only after all three item types are registered, so every row
                    // type can be bound.
                    adapter.setData(dataSet)
                }
            })
            .build()
    }

    /**
     * Commits the pending choices, reports them and closes the panel; in multi-select mode the
     * isSelected flags themselves are the result.
     */
    fun complete() {
        if (!isMultiSelected) {
            mParentList.forEach { parent ->
                val result = parent.children.findFirst { it.isSelected }
                // The first element of findFirst's result is stored as the group's index; if no
                // child is selected, the previous index is kept.
                result?.first?.let {
                    parent.childSelectedIndex = it
                }
            }
        }

        // The listener receives the live mParentList, not a copy.
        listener(mParentList)

        sp.smoothClose()
    }

    /**
     * Clears the pending choices only; childSelectedIndex is not changed until complete().
     */
    fun reset() {
        mParentList.forEach { parent ->
            parent.children.forEachIndexed { index, child ->
                if (isMultiSelected) {
                    child.isSelected = false
                } else {
                    // In single-select mode each group falls back to its first option, e.g. a
                    // group of 5 gets index 0 selected and indices 1 to 4 cleared.
                    child.isSelected = index == 0
                }
            }
        }

        // Every row may have changed, so the whole list is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Expands or collapses a group by flipping isOpen, rebuilding the rows and announcing only the
     * hidden children as inserted or removed.
     */
    internal fun toggle(adapter: MultiTypeAdapter, data: Parent) {
        adapter.data?.let { dataSet ->
            data.isOpen = !data.isOpen

            val newDataSet = generateDataSet()
            // The last always-visible child marks where the extra children start. Example with
            // minDisplayChildCount 6 and the header at 0: children[5] is at 6, so the extra rows
            // begin at 7.
            var startIndex =
                dataSet.indexOf(data.children[minDisplayChildCount - 1])
            // Example: 10 children and minDisplayChildCount 6 give 4 rows to insert or remove.
            val count = data.children.size - minDisplayChildCount
            // isOpen has already been flipped, so true means the group is being expanded.
            if (data.isOpen) {
                // setData is called with false and is followed by the explicit range notification
                // below.
                adapter.setData(newDataSet, false)
                adapter.notifyItemRangeInserted(startIndex + 1, count)
            } else {
                adapter.setData(newDataSet, false)
                // When closing, the list is taken from before the rows were removed, so the index
                // of children[5] is still valid and the removed range starts just after it.
                startIndex += 1
                // Errors from the removal notification are printed and do not propagate out of the
                // click handler.
                try {
                    adapter.notifyItemRangeRemoved(startIndex, count)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
