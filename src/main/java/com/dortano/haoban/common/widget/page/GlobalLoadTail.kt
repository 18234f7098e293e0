package com.dortano.haoban.common.widget.page

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.api.RefreshFooter

/**
 * The app's load-more footer for every SmartRefreshLayout: the classic footer with the app's
 * words.
 */
class GlobalLoadTail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ClassicsFooter(context, attrs), RefreshFooter {

    init {
        mTextPulling = "上拉加载更多"
        mTextRelease = "释放立即加载"
        mTextLoading = "正在加载..."
        mTextRefreshing = "正在刷新..."
        mTextFinish = "加载完成"
        mTextFailed = "加载失败"
        mTextNothing = "没有更多数据了"
        mTitleText.text = mTextPulling
    }
}
