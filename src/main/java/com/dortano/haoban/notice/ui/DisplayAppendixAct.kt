/*
 * Shows an announcement attachment in a web view and lets the user download it or open it in
 * another app. initUI picks the viewer from the attachment type and shows the download bar only
 * for remote attachments that have no saved file. download saves the file under the app's external
 * files dir, records its localPath in the Room table and then runs a callback. moreOpen reuses
 * that saved path or downloads first. onDestroy dismisses the progress dialog and cancels any
 * running download.
 */
package com.dortano.haoban.notice.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.repository.NoticeDatabase
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.act_display_appendix.*
import org.jetbrains.anko.startActivity
import java.io.File

class DisplayAppendixAct : BaseAct() {

    private var dialog: Dialog? = null
    private var downloadId: Int? = null
    /**
     * Both extras come from the Intent built by start(). A missing appendix extra throws on first
     * access.
     */
    private val isLocal by lazy { intent.getBooleanExtra("isLocal", false) }
    val appendix: Appendix by lazy { intent.getParcelableExtra<Appendix>("appendix")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_display_appendix)

        initUI()
    }

    private fun initUI() {
        toolbar.title = appendix.name

        if (!isLocal) {
            rl_download.visibility = View.VISIBLE
            // A row whose non-empty localPath points at an existing file means the attachment was
            // saved earlier, so the bar is hidden.
            val cached = NoticeDatabase.getAppendixDao(applicationContext).find(appendix.fileId)
            if (cached != null) {
                cached.localPath?.takeIf { it.isNotEmpty() }
                ?.let {
                    val f = File(it)
                    if (f.exists() && f.isFile) {
                        rl_download.visibility = View.GONE
                    }
                }
            }
            tv_download.text = "下载(${appendix.sizeDesc})"
        } else {
            rl_download.visibility = View.GONE
        }
        web_view.setOnPageLoadListener(object: HaobanWebView.OnPageLoadListener {
            override fun onStarted(view: WebView, url: String, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onProgress(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
            }

            override fun onFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
            }

        })
        // Type 3 goes to the bundled PDF viewer asset with the raw URL appended. Every other type
        // goes to the Office online viewer, with the URL encoded as its src parameter.
        if (appendix.type == 3) {
            web_view.loadUrl(PDF_URL_PREFIX + appendix.url)
        } else {
            web_view.loadUrl(OFFICE_URL_PREFIX + Uri.encode(appendix.url))
        }

        tv_download.setOnClickListener {
            this.download { hideDownloadButton() }
        }
    }

    fun hideDownloadButton() {
        // Fades the bar to alpha 0.1 over 180 ms, then detaches it from its parent.
        rl_download.animate()
        .alpha(0.1f)
        .setDuration(180)
        .setListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                rl_download.removeSelfFromParent()
            }

        })
        .start()
    }

    override fun onDestroy() {
        if (this.dialog != null && this.dialog!!.isShowing) {
            this.dialog?.dismiss()
        }
        this.downloadId?.let { PRDownloader.cancel(it) }

        super.onDestroy()
    }

    fun download(callback: (File) -> Unit) {
        val pd = ProgressDialog(this)
        pd.show()
        // Kept so that onDestroy can dismiss it if the activity closes mid-download.
        this.dialog = pd

        // Downloads go into a per-user subfolder keyed by appendix.userId.
        val rootDir = File(this.getExternalFilesDir(null), "公告/${appendix.userId}")
        // Rejects names that resolve outside rootDir. For example, a name of ../x canonicalises to
        // the parent directory and fails the prefix check.
        if (!isInsideDir(rootDir, File(rootDir, this.appendix.name))) {
            pd.dismiss()
            Toast.makeErrorToast(this@DisplayAppendixAct, "下载失败，请稍候再试", 0).show()
            return
        }
        // The returned id is kept so that onDestroy can cancel the download.
        this.downloadId = PRDownloader.download(this.appendix.url, rootDir.absolutePath, this.appendix.name)
        .build()
        .setOnProgressListener {  }
        .start(object: OnDownloadListener {
            override fun onError(error: com.downloader.Error?) {
                pd.dismiss()
                Toast.makeErrorToast(this@DisplayAppendixAct, "下载失败，请稍候再试", 0).show()
            }

            override fun onDownloadComplete() {
                pd.dismiss()
                Toast.makeSuccessToast(this@DisplayAppendixAct, "保存成功", 0).show()

                // Rebuilds the path the downloader wrote to, saves it on the appendix and inserts
                // the row, so moreOpen and initUI can find it later.
                val file = File(rootDir, appendix.name)
                appendix.localPath = file.absolutePath
                NoticeDatabase.getAppendixDao(applicationContext).insert(appendix)

                callback(file)
            }
        })
    }

    /**
     * Canonical paths resolve .. and symlinks. The added separator stops a sibling such as /a/bc
     * from matching the base /a/b, and it also excludes dir itself.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Always opens a local file. With no cached row, an empty path or a missing file, it downloads
     * first and opens the file in the callback.
     */
    fun moreOpen(v: View) {
        val cached = NoticeDatabase.getAppendixDao(applicationContext).find(appendix.fileId)
        val localPath = cached?.localPath
        if (cached == null || localPath.isNullOrEmpty()) {
            download { f ->
                hideDownloadButton()
                openByOtherApp(f, appendix.mimeType)
            }
        } else {
            val f = File(localPath)
            // If the cached file no longer exists, it is downloaded again and then opened.
            if (f.exists() && f.isFile) {
                // Uses the cached row's mimeType, while the download branches use the current
                // appendix's.
                openByOtherApp(f, cached.mimeType)
            } else {
                download { nf ->
                    hideDownloadButton()
                    openByOtherApp(nf, appendix.mimeType)
                }
            }
        }
    }

    private fun openByOtherApp(f: File, mimeType: String) {
        val it = Intent()
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        it.action = Intent.ACTION_VIEW

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val u = FileProvider.getUriForFile(this, "com.dortano.haoban.fileProvider", f)
            it.setDataAndType(u, mimeType)
        } else {
            it.setDataAndType(Uri.fromFile(f), mimeType)
        }

        startActivity(it)
    }

    companion object {

        const val OFFICE_URL_PREFIX = "https://view.officeapps.live.com/op/view.aspx?src="
        const val PDF_URL_PREFIX = "file:///android_asset/pdf/index.html?"

        fun start(activity: Activity, appendix: Appendix, isLocal: Boolean = false) {
            activity.startActivity<DisplayAppendixAct>("appendix" to appendix, "isLocal" to isLocal)
        }
    }
}
