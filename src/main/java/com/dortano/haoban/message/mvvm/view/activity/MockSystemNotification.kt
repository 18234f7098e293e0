/*
 * Each instance reports a time 12,000 ms before the call plus i. For i = 3, that is now minus
 * 11,997 ms, so a larger i gives a later time.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter

// Sample item for previewing the notification list
class MockSystemNotification(private val i: Int) : SystemNotificationAdapter.ISystemNotification {
    override fun getTime(): Long = System.currentTimeMillis() - 12000 + i

    override fun getContent(): String = "通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容"

    override fun getTitle(): String = "角色通知"
}
