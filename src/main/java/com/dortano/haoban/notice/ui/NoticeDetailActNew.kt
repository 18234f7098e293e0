/*
 * Shows one notice's details, loaded by its announcement id, and marks it manageable when the
 * signed-in user is a master or child admin of the current enterprise. The loaded notice goes to a
 * NoticeDetailState registered on the state layout, whose callbacks open the appendix, clerk and
 * image viewer screens and drive the web view progress bar. Loading sets a "success" flag on the
 * activity's own intent, and onBackPressed reads that flag to decide whether to return RESULT_OK.
 */
package com.dortano.haoban.notice.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.repository.http.StateCallback2
import com.dortano.haoban.common.repository.http.http
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.Notice
import com.dortano.haoban.notice.repository.Api
import com.dortano.haoban.notice.ui.state.NoticeDetailState
import com.dortano.haoban.viewer.ImageViewerActivity
import com.tencent.smtt.sdk.WebView
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.act_notice_detail_new.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class NoticeDetailActNew : BaseAct() {

    /**
     * First read in onCreate; the !! makes a missing extra throw there.
     */
    private val announcementId: String by lazy { intent.get("announcementId")!! }

    private val userId: String? by lazy { intent.get("userId") }

    private val isReaded: Boolean by lazy { intent.getBooleanExtra("isReaded", false) }

    private val readOnly: Boolean by lazy { intent.getBooleanExtra("readOnly", false) }

    override fun onBackPressed() {
        // The flag is written by onSuccess below, so it is true only after the detail loaded.
        val success = intent.getBooleanExtra("success", false)
        // Only a notice that was unread on arrival and then loaded reports RESULT_OK, e.g.
        // isReaded=false with success=true; with isReaded=true no result is set.
        if (!isReaded && success) {
            setResult(Activity.RESULT_OK)
        }
        // The result must be set before this call finishes the activity.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_notice_detail_new)
        http<Notice> {
            // A successful response is chained to a role list lookup and copied with isManager
            // set, while a null result stays null through the safe-call copy.
            f = Api.get().queryNoticeDetail(announcementId = announcementId, userId = userId).flatMap { resp ->
                if (resp.isSuccessful) {
                    // The notice is manageable when the user is a master or child admin of the current enterprise
                    GlobalBizApi.get().roleList().map { rl ->
                        rl.roleList.filter { it.enterpriseId == LoginInformation.enterpriseIdSafely }
                                .any { it.isMasterAdmin() || it.isChildAdmin() }
                    }.map { isAdmin ->
                        resp.copy(result = resp.result?.copy(isManager = isAdmin))
                    }.toFlowable()
                } else {
                    // Failed responses skip the role lookup and keep isManager as the server sent
                    // it.
                    Flowable.just(resp)
                }
            }

            registerCallback(Int.MAX_VALUE, object : StateCallback2<Notice>(stateLayout, {}) {
                override fun onSuccess(result: Notice) {
                    // Stored on the intent so onBackPressed can see that loading succeeded.
                    intent.putExtra("success", true)
                    // Editing is enabled only when the screen is not read-only and the user
                    // manages the notice, e.g. readOnly=false with isManager=true.
                    stateLayout.register(Notice::class,
                            NoticeDetailState(
                                    activity = this@NoticeDetailActNew,
                                    enable = !readOnly && result.isManager,
                                    displayAppendix = {
                                        DisplayAppendixAct.start(
                                                activity = this@NoticeDetailActNew,
                                                appendix = it
                                        )
                                    }, startClerks = { edit ->
                                NoticeClerksAct.start(this@NoticeDetailActNew, announcementId, if (edit) 1 else 0)
                            }, listener = object : HaobanWebView.OnPageLoadListener {
                                override fun onStarted(view: WebView, url: String, favicon: Bitmap?) {
                                    // Shown at each page start and hidden again in onFinished,
                                    // with onProgress updating the bar in between.
                                    progressBar.visibility = View.VISIBLE
                                }

                                override fun onProgress(view: WebView, newProgress: Int) {
                                    progressBar.progress = newProgress
                                }

                                override fun onFinished(view: WebView, url: String) {
                                    progressBar.visibility = View.GONE
                                }

                            }, displayImages = { position, list ->
                        ImageViewerActivity.startImageViewer(this@NoticeDetailActNew.navigator, list.map {
                            // Each image string is parsed to a Uri, and position picks the image
                            // shown first.
                            Uri.parse(it)
                        }, position)
                    }), true)
                    // Set after registering so the layout holds the loaded notice.
                    stateLayout.mCurrentData = result
                }
            })
        }
    }

    companion object {
        fun start(activity: Activity,
                  requestCode: Int? = null,
                  announcementId: String? = null,
                  isReaded: Boolean = false,
                  readOnly: Boolean = false,
                  userId: String? = null) {

            // Without a request code, run is skipped and the elvis branch starts the activity
            // without expecting a result. With one, run returns Unit, which is not null, so only
            // startActivityForResult runs.
            requestCode?.run {
                activity.startActivityForResult<NoticeDetailActNew>(
                        this,
                        "announcementId" to announcementId,
                        "userId" to userId,
                        "readOnly" to readOnly,
                        "isReaded" to isReaded)
            } ?: activity.startActivity<NoticeDetailActNew>(
                    "announcementId" to announcementId,
                    "userId" to userId,
                    "readOnly" to readOnly,
                    "isReaded" to isReaded)
        }
    }
}
