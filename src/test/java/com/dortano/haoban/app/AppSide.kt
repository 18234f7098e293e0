package com.dortano.haoban.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.constant.key.KeyConst
import java.time.Duration

/**
 * What the workbench hands the smaller apps when it opens them (AppEntryActImpl): the picked store
 * and the user's ids, and what the tests read off their screens.
 */
object AppSide {

    /** user-1's store, as the store picker returns it; [manager] 1 makes the user its manager. */
    fun store(manager: Int = 1) = Store("store-1", "示范一店", clerkId = "clerk-1", isManager = manager,
        gicStoreId = null, gicClerkId = null, gicEnterpriseId = null)

    /** The extras AbstractAppIndex screens read. */
    fun indexIntent(prefName: String, store: Store = store()) = Intent()
        .putExtra("enterpriseId", "ent-1").putExtra("userId", "user-1").putExtra("prefName", prefName)
        .putExtra(KeyConst.KEY_STORE, store)

    // Other parts' tests still call these four; they are one-line delegations to the shared Views.kt copy.
    fun texts(root: View): List<String> = com.dortano.haoban.common.test.texts(root)
    fun find(root: View, text: String): TextView? = com.dortano.haoban.common.test.find(root, text)
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) = com.dortano.haoban.common.test.waitFor(timeoutMs, Duration.ofMillis(50), done)
    fun <T : View> all(root: View, type: Class<T>): List<T> = com.dortano.haoban.common.test.all(root, type)

    /** Lays [v] out at a phone's size (a list inside a pull-to-refresh layout may not have been given one). */
    fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }
}
