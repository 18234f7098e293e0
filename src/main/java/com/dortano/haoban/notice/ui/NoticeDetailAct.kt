package com.dortano.haoban.notice.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.dortano.haoban.common.extension.formatDate
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.repository.http.Http
import com.dortano.haoban.common.repository.http.IRefresh
import com.dortano.haoban.common.repository.http.StateLifecycleHelper
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.repository.http.http
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.StateLayout
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.Notice
import com.dortano.haoban.notice.repository.Api
import kotlinx.android.synthetic.main.act_notice_detail.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor

class NoticeDetailAct: BaseAct(), IRefresh {

    companion object {
        fun start(activity: Activity, requestCode: Int? = null, announcementId: String? = null, isReaded: Boolean = false, readOnly: Boolean = false, userId: String? = null) {
            if (requestCode == null) activity.startActivity<NoticeDetailAct>("announcementId" to announcementId, "userId" to userId, "readOnly" to readOnly, "isReaded" to isReaded)
            else activity.startActivityForResult<NoticeDetailAct>(requestCode, "announcementId" to announcementId, "userId" to userId, "readOnly" to readOnly, "isReaded" to isReaded)
        }
    }

    private val announcementId by lazy { intent.get("announcementId")!! }
    private val userId by lazy { intent.get("userId") }
    private val isReaded by lazy { intent.getBooleanExtra("isReaded", false) }
    private val readOnly by lazy { intent.getBooleanExtra("readOnly", false) }

    override fun onRefresh() {
        refreshLayout.setToRefreshDirectly()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_notice_detail)

        StateLifecycleHelper.attachErrorState(stateLayout.get(3), this)
        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                http<Notice> {
                    f = Api.get().queryNoticeDetail(announcementId, userId)
                    registerCallback(Int.MAX_VALUE, object : Http.Callback<Notice> {
                        override fun onSuccess(result: Notice) {
                            stateLayout.mCurrentState = 1
                        }

                        override fun onError(t: Throwable) {
                            stateLayout.mCurrentState = 3
                            // show the error message in the error state's view
                            val state = stateLayout.get(3)
                            if (state is StateLayout.SimpleState) {
                                state.view?.findViewById<TextView>(R.id.tv_error)?.let { tvError ->
                                    tvError.text = t.getExceptionMessage(tvError.resources)
                                }
                            }
                        }

                        override fun onEnd() {
                            refreshLayout.finishRefresh()
                        }
                    })

                    doOnSuccess {
                        intent.putExtra("success", true)
                        bind(it)
                    }
                }
            }
        })

        // 第一次加载
        refreshLayout.setToRefreshDirectly()
    }

    override fun onBackPressed() {
        val success = intent.getBooleanExtra("success", false)
        if (!isReaded && success) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun bind(data: Notice) {
        tv_title.text = data.title
        tv_time.text = data.sendTime.formatDate()
        tv_content.text = data.content
        // the clerk lists can only be opened by the sender, and not in read-only mode
        val readable = readOnly || userId != data.sendUserId
        val primaryColor = Color.parseColor("#4D7FD0")
        tv_read.text = getString(R.string.read_count, data.readCount)
        tv_read.textColor = if (readable) Color.GRAY else primaryColor
        if (!readable) tv_read.setOnClickListener {
            NoticeClerksAct.start(this@NoticeDetailAct, announcementId, 1)
        }
        line.setBackgroundColor(if (readable) Color.GRAY else primaryColor)
        tv_unread.text = getString(R.string.no_read_count, data.noReadCount)
        tv_unread.textColor = if (readable) Color.GRAY else primaryColor
        if (!readable) tv_unread.setOnClickListener {
            NoticeClerksAct.start(this@NoticeDetailAct, announcementId)
        }
    }
}
