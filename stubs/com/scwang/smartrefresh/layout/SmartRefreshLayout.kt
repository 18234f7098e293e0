/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the
 * 1.x class name and listener setters, handed on to the served 2.x layout
 * (com.scwang.smart.refresh.layout.SmartRefreshLayout), which does the work.
 */
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

open class SmartRefreshLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs), RefreshLayout {

    fun setOnRefreshListener(listener: OnRefreshListener): RefreshLayout {
        super.setOnRefreshListener(listener)
        return this
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener): RefreshLayout {
        super.setOnLoadMoreListener(listener)
        return this
    }

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener): RefreshLayout {
        super.setOnRefreshListener(listener)
        super.setOnLoadMoreListener(listener)
        return this
    }

    /** The 2.x layout's params, under the 1.x name. */
    open class LayoutParams : com.scwang.smart.refresh.layout.SmartRefreshLayout.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    }

    companion object {
        @JvmStatic
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) {
            com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                creator.createRefreshHeader(context, layout as RefreshLayout)
            }
        }

        @JvmStatic
        fun setDefaultRefreshFooterCreator(creator: DefaultRefreshFooterCreator) {
            com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                creator.createRefreshFooter(context, layout as RefreshLayout)
            }
        }
    }
}
