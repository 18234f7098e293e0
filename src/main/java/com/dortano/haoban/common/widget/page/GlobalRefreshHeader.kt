package com.dortano.haoban.common.widget.page

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smartrefresh.layout.api.RefreshHeader

/**
 * The app's pull-to-refresh header for every SmartRefreshLayout: the classic header with the app's
 * words, without the last-update time.
 */
class GlobalRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ClassicsHeader(context, attrs), RefreshHeader {

    init {
        mTextPulling = "下拉可以刷新"
        mTextRefreshing = "正在刷新..."
        mTextLoading = "正在加载..."
        mTextRelease = "释放立即刷新"
        mTextFinish = "刷新完成"
        mTextFailed = "刷新失败"
        setEnableLastTime(false)
        mTitleText.text = mTextPulling
    }
}
