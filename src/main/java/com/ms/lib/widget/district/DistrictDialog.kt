/*
 * A dialog anchored to the bottom of the screen lets the user pick a path of items one level at a
 * time. Each level is a page in a horizontal, snapping RecyclerView, and a tab row is kept in step
 * with the pages. The data list holds one entry per level. Adapter turns each entry into a
 * vertical inner list, and a tap in that list goes back through the listener built in
 * createAdapter. That listener asks dataSource for the next level. Its onResult appends a page, or
 * trims later pages and then appends one, and updates the tabs. Its onFinish drops later pages and
 * hands the chosen nodes to onResultCallback before dismissing. When selectedData is given, the
 * pages and tabs are rebuilt from it instead of loading the first level.
 */
package com.ms.lib.widget.district

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ms.lib.widget.district.ui.DefaultDistrictItemProvider
import com.ms.lib.widget.district.ui.IDistrictItemProvider
import com.ms.lib.widget.district.ui.TabContainerLayout
import java.util.LinkedList
import kotlin.math.roundToInt

/**
 * 地区选择对话框
 */
open class DistrictDialog<T>(
    context: Context,
    private val convert: (T) -> String,
    private val dataSource: DataSource<T>,
    private val onResultCallback: ((List<Node<T>>) -> Unit)?,
    val selectedData: List<Node<T>>? = null,
    private val provider: IDistrictItemProvider = DefaultDistrictItemProvider()
) : Dialog(context) {

    /**
     * The data list is seeded from selectedData by copying each node's data, selected item and
     * hierarchy, so the dialog reopens on an earlier path; a null or empty selectedData leaves it
     * empty until loadInitial fills it.
     */
    private val data = LinkedList<N<T>>().apply {
        if (selectedData != null && selectedData.isNotEmpty()) {
            addAll(selectedData.map { N(it.data, it.selected, it.hierarchy) })
        }
    }

    /**
     * The view is looked up once and cached, so it must first be read after setContentView in
     * onCreate.
     */
    private val rv: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }

    private val tabContainer: TabContainerLayout by lazy {
        findViewById<TabContainerLayout>(R.id.tab_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_district_select)
        initWindow()
        initUI()
        // Tab titles come from each stored node's selected item, and the pager jumps to the last
        // page without animation.
        if (selectedData == null || selectedData.isEmpty()) {
            loadInitial()
        } else {
            val tabs = selectedData.map { convert(it.selected) }
            tabContainer.execute(InitialTabAction(tabs))
            rv.scrollToPosition(data.lastIndex)
        }
    }

    private fun initUI() {
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        // Only one page settles in view at a time, so when scrolling goes idle the first visible
        // position is the page index; settling on page 1 runs SelectTabAction(1).
        PagerSnapHelper().attachToRecyclerView(rv)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val offset = layoutManager.findFirstVisibleItemPosition()
                    Log.debug("scroll to page $offset")
                    tabContainer.execute(SelectTabAction(offset))
                }
            }
        })
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = createAdapter()
        // Tab taps drive the pager, which is the reverse of the scroll listener above.
        tabContainer.setOnTabSelectedListener { position ->
            rv.smoothScrollToPosition(position)
        }
    }

    /**
     * The listener receives the tapped item, the outer adapter, the page index and the last flag;
     * when last is true it only scrolls to the next page and requests no data.
     */
    private fun createAdapter() = Adapter<T>(data, provider, convert) { item, adapter, index, last ->
        if (last) {
            rv.smoothScrollToPosition(index + 1)
        } else {
            val parentNode = data[index]
            // The request carries the tapped page's items, the tapped item, and the page index as
            // hierarchy.
            dataSource.onNext(Node(parentNode.data, item, index), object : Callback<T> {
                override fun onResult(district: List<T>) {
                    val dataLastIndex = data.lastIndex
                    val newNode = N(district, hierarchy = index + 1)
                    val tab = TextAction(index, convert(item))
                    // If data has 4 pages and page 1 is tapped, then range is 4, pages 0 and 1 are
                    // kept, and the new page becomes index 2. Pages are reported removed from
                    // index 2 with a count of 2, and then one is reported inserted at 2.
                    if (index == dataLastIndex) {
                        //  点击的是最后一级的话直接在原来的基础上加就好了
                        data.add(newNode)
                        tabContainer.execute(NewTabAction(tab))
                    } else {
                        // 点击的不是最后一级的话 要移除在他下一级以后的数据和选项卡（如果有）
                        val range = data.size
                        val newList = data.take(index + 1)
                        data.clear()
                        data.addAll(newList)
                        data.add(newNode)
                        tabContainer.execute(RemoveTabsAction(index + 1, tab))
                        adapter.notifyItemRangeRemoved(index + 1, range - (index + 1))
                        Log.debug("remove content (from ${index + 1} count = ${(range - (index + 1))})")
                    }
                    adapter.notifyItemInserted(data.lastIndex)
                    rv.smoothScrollToPosition(data.lastIndex)
                }

                override fun onFinish() {
                    // Pages after the tapped one are dropped before the result is built; with 4
                    // pages and a tap on page 1, 2 pages remain.
                    data.subList(index + 1, data.size).clear()
                    onResult()
                }
            })
        }
    }


    private fun loadInitial() {
        // 初始化
        dataSource.onNext(null, object : Callback<T> {
            override fun onResult(district: List<T>) {
                // The first level gets a blank tab and becomes page 0.
                tabContainer.execute(NewTabAction())
                data.add(N(district, hierarchy = 0))
                rv.adapter?.notifyItemInserted(data.lastIndex)
                rv.smoothScrollToPosition(data.lastIndex)
            }

            override fun onFinish() {
                onResult()
            }
        })
    }

    private fun onResult() {
        // Each remaining page must have a selected item, since selected!! throws otherwise.
        val result = data.map { Node(it.data, it.selected!!, it.hierarchy) }
        onResultCallback?.invoke(result)
        dismiss()
    }

    private fun initWindow() {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//背景色透明
        window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)//设置为全屏模式
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//背景变暗
        window!!.setWindowAnimations(R.style.districtDialogAnimStyle)
        val childAt = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val layoutParams = childAt.layoutParams
        val mMetrics = context.resources.displayMetrics
        // The content root's first child is sized to 70% of the screen height, so a 2000 px screen
        // gives 1400 px; the window spans the full width at the bottom and wraps that height.
        layoutParams.height = (0.7f * mMetrics.heightPixels).roundToInt()
        val wl = window!!.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class Adapter<T>(
        private val data: List<N<T>>,
        private val provider: IDistrictItemProvider,
        private val convert: (T) -> String,
        private val listener: (T, RecyclerView.Adapter<*>, Int, Boolean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a new vertical RecyclerView that fills its slot.
            val rv = RecyclerView(parent.context)
            rv.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
            rv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(rv) {}
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rv = holder.itemView as RecyclerView
            data[position]
                .let {
                    // A new ListAdapter is made on every bind. The click reads
                    // holder.adapterPosition when the tap happens, so the index is current even
                    // after pages before it shift.
                    rv.adapter = ListAdapter(it, convert, rv, provider) { item, last -> listener(item, this@Adapter, holder.adapterPosition, last) }
                    if (it.selected != null) {
                        // indexOf matches by equals, and the inner list scrolls to the stored
                        // selection.
                        val where = it.data.indexOf(it.selected)
                        rv.scrollToPosition(where)
                    }
                }
        }
    }
}
