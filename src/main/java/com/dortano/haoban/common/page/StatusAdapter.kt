/*
 * Wraps a real RecyclerView adapter, shows a single empty or error row in its place when
 * mRefreshStatus is EMPTY or ERROR, and can append a tail row that shows the load-more state.
 * getItemCount, getItemViewType and onBindViewHolder each branch first on mRefreshStatus, then on
 * hasTail, and pass the remaining positions to mRealAdapter. An observer on the wrapped adapter
 * relays its change events only in NORMAL state. The mLoadStatus setter inserts, updates or
 * removes the tail row, and subclasses supply the empty and error views.
 */
package com.dortano.haoban.common.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.R

/**
 * With openLoading false the tail row is never counted or shown, though the attached flag still
 * follows mLoadStatus.
 */
abstract class StatusAdapter<VH : RecyclerView.ViewHolder>(mRealAdapter: RecyclerView.Adapter<VH>? = null,
                                                           private val openLoading: Boolean = false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Status rows use negative view types, so the wrapped adapter's own view types must avoid
         * these values or its rows would be routed to status views.
         */
        const val ITEM_VIEW_TYPE_EMPTY = -1
        const val ITEM_VIEW_TYPE_ERROR = -2
        const val ITEM_VIEW_TYPE_TAIL = -3
    }

    /**
     * 刷新状态
     */
    enum class RefreshStatus {
        NORMAL, EMPTY, ERROR
    }

    /**
     * 加载更多状态
     */
    enum class LoadStatus {
        IDLE, LOADING, FAIL, SUCCESS, END
    }

    var mRealAdapter: RecyclerView.Adapter<VH>? = mRealAdapter

    /**
     * True exactly when mLoadStatus is not IDLE; the tail is counted only when openLoading is also
     * true.
     */
    private var isTaiAttached = false

    private var mObserver: RecyclerView.AdapterDataObserver? = null

    private var mObservedAdapter: RecyclerView.Adapter<VH>? = null

    var mLoadStatus = LoadStatus.IDLE
        set(value) {
            if (value != field) {
                field = value
                // In EMPTY or ERROR the list is a single status row, so there is no tail position
                // to notify, only the flag to update.
                val tailShown = openLoading && mRefreshStatus == RefreshStatus.NORMAL
                if (isTaiAttached) {
                    if (field == LoadStatus.IDLE) {
                        // Read before the flag is cleared, while itemCount still includes the
                        // tail; with 5 real items this gives 5.
                        val tailPosition = itemCount - 1
                        isTaiAttached = false
                        if (tailShown) notifyItemRemoved(tailPosition)
                    } else {
                        if (tailShown) notifyItemChanged(itemCount - 1)
                    }
                } else {
                    if (field != LoadStatus.IDLE) {
                        // itemCount is read before the flag is set, so it equals the tail's new
                        // position: with 5 real items, notifyItemInserted(5), after which
                        // itemCount becomes 6.
                        if (tailShown) notifyItemInserted(itemCount)
                        isTaiAttached = true
                    }
                }
            }
        }

    var mRefreshStatus = RefreshStatus.NORMAL
        set(value) {
            if (field != value) {
                field = value
                // A status change swaps the whole row layout, so a full refresh is sent.
                notifyDataSetChanged()
            }
        }

    init {
        mRealAdapter?.let { wrapInternal(it) }
    }

    /**
     * The setter notifies only on a real change, so the explicit notifyDataSetChanged covers the
     * case where the status was already NORMAL.
     */
    fun wrap(adapter: RecyclerView.Adapter<VH>) {
        mRealAdapter = adapter
        wrapInternal(adapter)
        mRefreshStatus = RefreshStatus.NORMAL
        notifyDataSetChanged()
    }

    private fun wrapInternal(adapter: RecyclerView.Adapter<VH>) {
        // Detaches the previous adapter's observer so that adapter no longer drives notifications
        // here.
        mObserver?.let { mObservedAdapter?.unregisterAdapterDataObserver(it) }
        mObservedAdapter = adapter
        mObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Outside NORMAL, real positions do not map to shown rows, so events are dropped;
                // a later switch back to NORMAL refreshes everything.
                if (mRefreshStatus != RefreshStatus.NORMAL) return
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                if (mRefreshStatus != RefreshStatus.NORMAL) return
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (mRefreshStatus != RefreshStatus.NORMAL) return
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if (mRefreshStatus != RefreshStatus.NORMAL) return
                notifyItemRangeChanged(positionStart, itemCount, payload)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (mRefreshStatus != RefreshStatus.NORMAL) return
                // Example: 3 items plus tail, all 3 removed: notifyItemRangeRemoved(0, 3) is
                // relayed, then setting IDLE computes tailPosition 0 (0 real + 1 tail - 1) and
                // removes the tail row.
                if (isTaiAttached && mRealAdapter!!.itemCount == 0) {
                    notifyItemRangeRemoved(positionStart, itemCount)
                    mLoadStatus = LoadStatus.IDLE
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }

            override fun onChanged() {
                if (mRefreshStatus != RefreshStatus.NORMAL) return
                notifyDataSetChanged()
            }
        }.also { adapter.registerAdapterDataObserver(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val statusView = when (viewType) {
            ITEM_VIEW_TYPE_EMPTY -> {
                onCreateEmptyView(parent)
            }
            ITEM_VIEW_TYPE_ERROR -> {
                onCreateErrorView(parent)
            }
            ITEM_VIEW_TYPE_TAIL -> {
                onCreateTailView(parent)
            }
            else -> {
                // Any non-status view type goes to the real adapter, which must be set here.
                return mRealAdapter!!.onCreateViewHolder(parent, viewType)
            }
        }
        return object : RecyclerView.ViewHolder(statusView) {}
    }

    override fun getItemCount(): Int {
        // EMPTY and ERROR always show exactly one row.
        return when (mRefreshStatus) {
            RefreshStatus.NORMAL -> {
                if (hasTail())
                    1 + (mRealAdapter!!.itemCount)
                else
                    mRealAdapter?.itemCount ?: 0
            }
            else -> 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (mRefreshStatus) {
            RefreshStatus.NORMAL -> {
                // The tail is always the last position.
                if (hasTail() && position == itemCount - 1)
                    ITEM_VIEW_TYPE_TAIL
                else
                    mRealAdapter!!.getItemViewType(position)
            }
            RefreshStatus.EMPTY -> ITEM_VIEW_TYPE_EMPTY
            RefreshStatus.ERROR -> ITEM_VIEW_TYPE_ERROR
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mRefreshStatus) {
            RefreshStatus.NORMAL -> {
                if (hasTail() && position == itemCount - 1) {
                    onBindTailViewHolder(mLoadStatus, holder)
                } else {
                    (mRealAdapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
                }
            }
            RefreshStatus.EMPTY -> {
                onBindEmptyViewHolder(holder)
            }
            RefreshStatus.ERROR -> {
                onBindErrorViewHolder(holder)
            }
        }
    }

    private fun hasTail() = openLoading && isTaiAttached

    abstract fun onCreateEmptyView(parent: ViewGroup): View

    abstract fun onCreateErrorView(parent: ViewGroup): View

    fun onCreateTailView(parent: ViewGroup): View {
        // The layout must contain the three view ids looked up in onBindTailViewHolder.
        return LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_load_tail,
                parent, false)
    }

    abstract fun onBindEmptyViewHolder(holder: RecyclerView.ViewHolder)

    abstract fun onBindErrorViewHolder(holder: RecyclerView.ViewHolder)

    fun onBindTailViewHolder(status: LoadStatus, holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            val loadingView = findViewById<View>(R.id.load_more_loading_view)
            val failView = findViewById<View>(R.id.load_more_load_fail_view)
            val endView = findViewById<View>(R.id.load_more_load_end_view)

            // Only LOADING and FAIL have their own views; every other status, SUCCESS included,
            // shows the end view.
            when (status) {
                LoadStatus.LOADING -> {
                    loadingView.visibility = View.VISIBLE
                    endView.visibility = View.GONE
                    failView.visibility = View.GONE
                }
                LoadStatus.FAIL -> {
                    loadingView.visibility = View.GONE
                    endView.visibility = View.GONE
                    failView.visibility = View.VISIBLE
                }
                else -> {
                    loadingView.visibility = View.GONE
                    endView.visibility = View.VISIBLE
                    failView.visibility = View.GONE
                }
            }
        }
    }
}
