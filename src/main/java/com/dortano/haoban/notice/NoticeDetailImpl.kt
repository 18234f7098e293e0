/*
 * Implements INoticeDetail by turning each request into navigation to a notice screen. Arguments
 * reach the screens as bundle or intent extras. openAppendix first settles a file extension, taken
 * from the caller or else from the url. It then builds an Appendix for the current user and opens
 * the viewer only if an extension was found. start rejects a blank announcement id with an error
 * toast before delegating.
 */
package com.dortano.haoban.notice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.api.INoticeDetail
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.md5
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.model.Attach
import com.dortano.haoban.notice.ui.DisplayAppendixAct
import com.dortano.haoban.notice.ui.LocalAppendixListAct
import com.dortano.haoban.notice.ui.NoticeAppIndexAct
import com.dortano.haoban.notice.ui.NoticeDetailActNew

import java.security.NoSuchAlgorithmException

import org.jetbrains.anko.startActivity

class NoticeDetailImpl : INoticeDetail {
    override fun startNoticeAppIndex(navigator: INavigator, userId: String, enterpriseId: String) {
        val bundle = Bundle().apply {
            putString("userId", userId)
            putString("enterpriseId", enterpriseId)
        }
        navigator.start(bundle, NoticeAppIndexAct::class.java)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun openAppendix(navigator: INavigator, size: Long, url: String, name: String, ext: String?) {
        // An empty ext is treated like null, so the url is consulted for one.
        var e: String? = if (ext == null || ext.isEmpty()) null else ext
        try {
            // The fallback extension is the text after the last dot of the file name, e.g.
            // "files/report.pdf?v=1" gives "pdf"; a file name without a dot falls back to the url.
            val paths = (Uri.parse(url).lastPathSegment?.takeIf { it.contains('.') } ?: url).split(".")
            if (ext == null || ext.isEmpty()) {
                // A single part means there was no dot, e.g. "report" leaves e null.
                if (paths.size > 1)
                    e = paths.last()
            }
        } catch (e: Exception) {
            // A parse or split failure is only logged, and e keeps the caller's value.
            e.printStackTrace()
        }

        // Copied to a val so the null check can smart-cast. With no extension, nothing opens.
        val appendixExt = e
        if (appendixExt != null) {
            val appendix = Appendix.from(
                    Attach(
                            ext = appendixExt,
                            url = url,
                            size = size,
                            name = name,
                            id = url.md5()),
                    LoginInformation.userIdSafely)
            val intent = Intent(getHBApp(), DisplayAppendixAct::class.java)
            intent.from("appendix" to appendix)
            navigator.start(intent)
        }
    }

    override fun startLocalAppendixList(activity: Activity, userId: String) {
        activity.startActivity<LocalAppendixListAct>("userId" to userId)
    }

    override fun start(activity: Activity, announcementId: String?, userId: String) {
        // Null and empty ids are both rejected, and no screen is launched.
        if (announcementId == null || announcementId.isEmpty()) {
            Toast.makeErrorToast(activity, "announcementId为空", 0).show()
            return
        }

        NoticeDetailActNew.start(
                activity = activity,
                announcementId = announcementId,
                userId = userId
        )
    }
}
