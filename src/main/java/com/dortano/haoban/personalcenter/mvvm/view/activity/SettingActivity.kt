/*
 * Shows the settings screen. It puts a badge on the about entry while UpdateStore reports an
 * update, and it computes the combined size of the internal and external cache directories on a
 * background coroutine and shows it on the cache entry. Its handlers open sub-screens, install an
 * APK, log out or clear the cache. Measuring and clearing both use the same breadth-first walk
 * over the directory trees, and each result goes back through runOnUiThread before the view is
 * changed.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dortano.haoban.app.update.UpdateStore
import com.dortano.haoban.base.BaseApplication
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.drawableResource
import com.dortano.haoban.common.extension.formatFileSize
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.util.APKUtils
import com.dortano.haoban.common.widget.ActionView
import com.dortano.haoban.personalcenter.R
import com.pelveto.lib.dialog.AlertDialog
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class SettingActivity : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // The observer is bound to this activity's lifecycle, so it stops with it. The badge shows
        // only when the update info is non-null and hasUpdate() is true; otherwise it is removed.
        UpdateStore.updateInfo.observe(this, Observer {
            findViewById<ActionView>(R.id.action_about_haoban)
                .badgeIcon = if (it != null && it.hasUpdate()) drawableResource(R.drawable.badge_icon) else null
        })

        // The tree walk runs off the main thread, and only the finished size string is posted back
        // to update the ActionView.
        GlobalScope.launch(Dispatchers.Default) {
            val size = getCacheSize(cacheDir, externalCacheDir)
            runOnUiThread {
                findViewById<ActionView>(R.id.action_cache)
                    .setNavigationText(size)
            }
        }
    }

    /**
     * Sums file lengths breadth-first: directories are queued and expanded one at a time, with no
     * recursion. For example, a 1 KB file plus a subdirectory holding a 2 KB file totals 3072
     * bytes before formatFileSize.
     */
    private fun getCacheSize(vararg dirs: File): String {
        val queue = LinkedList<File>().apply {
            addAll(dirs)
        }
        var size = 0L
        while (queue.isNotEmpty()) {
            val current = queue.poll()
            // A null entry, such as a missing external cache directory, or a listFiles() that
            // returns null adds nothing.
            val files = current?.listFiles() ?: emptyArray()
            files.forEach {
                if (it.isFile) {
                    size += it.length()
                } else {
                    queue.offer(it)
                }
            }
        }

        return size.formatFileSize()
    }

    /**
     * Uses the same queue walk but deletes only regular files. Subdirectories are emptied, yet the
     * directories themselves remain, and failed deletions are ignored.
     */
    private fun clearFile(vararg dirs: File) {
        val queue = LinkedList<File>().apply {
            addAll(dirs)
        }

        while (queue.isNotEmpty()) {
            val current = queue.poll()
            current?.listFiles()?.forEach {
                if (it.isFile) {
                    it.delete()
                } else {
                    queue.offer(it)
                }
            }
        }
    }


    /**
     * 账号安全
     */
    fun accountSecurity(v: View) {
        startActivity<AccountSecurityActivity>()
    }

    /**
     * 隐私设置
     */
    fun privacySetting(v: View) {
        startActivity<PrivacySettingActivity>()
    }

    /**
     * 消息提醒
     */
    fun messageNotification(v: View) {
        startActivity<MessageNotificationSettingActivity>()
    }

    /**
     * 关于好办
     */
    fun about(v: View) {
        startActivity<AboutActivity>()
    }

    /**
     * 安装apk
     */
    fun installApk(v: View) {
        // Expects an APK with this exact name in the external cache directory.
        val file = File(
            externalCacheDir,
            "haoban_test.apk"
        )
        APKUtils.installAPK(
            file.absolutePath,
            this
        )
    }

    /**
     * 退出登录
     */
    fun logout(v: View) {
        (getHBApp() as BaseApplication).logout()
    }

    /**
     * 清理缓存
     */
    fun cleanCache(v: View) {
        // Confirming clears both caches and then measures them again, so the entry shows what
        // remains, such as 0 bytes when every file was deleted.
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("确定删除缓存")
            .setPositiveButton("已知道") { dialog ->
                dialog.dismiss()
                GlobalScope.launch(Dispatchers.Default) {
                    clearFile(cacheDir, externalCacheDir)
                    val size = getCacheSize(cacheDir, externalCacheDir)
                    runOnUiThread {
                        findViewById<ActionView>(R.id.action_cache)
                            .setNavigationText(size)
                    }
                }
            }
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }
            .build().show()
    }
}
