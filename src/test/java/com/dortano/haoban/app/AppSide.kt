package com.dortano.haoban.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.constant.key.KeyConst
import org.robolectric.Shadows.shadowOf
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

    /** The texts shown under [root], in layout order. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view under [root] showing [text]. */
    fun find(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * Runs the main looper, its clock moving on, until [done] holds: pull-to-refresh layouts start
     * their refresh after an animation (the app's calls answer on the main thread).
     */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Every view of [type] under [root]. */
    fun <T : View> all(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Lays [v] out at a phone's size (a list inside a pull-to-refresh layout may not have been given one). */
    fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }
}
