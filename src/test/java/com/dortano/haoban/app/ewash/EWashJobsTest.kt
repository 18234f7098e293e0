package com.dortano.haoban.app.ewash

import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.ewash.ui.EWashIndexAct
import com.dortano.haoban.base.BaseSide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EWashJobsTest {

    @Before
    fun setUp() {
        BaseSide.start()
    }

    @After
    fun tearDown() = BaseSide.stop()

    // job 16: the store's reservation orders under the server's tags, the first tag's orders listed
    @Test
    fun ordersByTag() {
        val act = Robolectric.buildActivity(EWashIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.ewash")).setup().get()
        val root = act.window.decorView
        val lists = { AppSide.all(root, androidx.recyclerview.widget.RecyclerView::class.java) }
        try {
            AppSide.waitFor { lists().any { (it.adapter?.itemCount ?: 0) > 0 } }
        } catch (e: AssertionError) {
            throw AssertionError("lists ${lists().map { it.adapter?.itemCount }}: " + AppSide.texts(root))
        }
        lists().forEach { AppSide.layOut(it) }
        val texts = AppSide.texts(root)
        assertTrue(texts.toString(), texts.any { "李四" in it })
        assertTrue(texts.toString(), texts.containsAll(listOf("待揽收", "待支付", "清洗中", "已完成", "已取消")))
    }
    // job 1: the switch icon goes to the store chooser; the chosen store's orders replace these
    @Test
    fun switchTheStore() {
        val act = Robolectric.buildActivity(EWashIndexAct::class.java, AppSide.indexIntent("com.dortano.haoban.app.ewash")).setup().get()
        val root = act.window.decorView
        val lists = { AppSide.all(root, androidx.recyclerview.widget.RecyclerView::class.java) }
        AppSide.waitFor { lists().forEach { AppSide.layOut(it) }; AppSide.texts(root).any { "李四" in it } }
        // the toolbar's icons: search, then switch
        AppSide.all(root, android.widget.ImageView::class.java).filter { it.hasOnClickListeners() && it !is android.widget.ImageButton }[1].performClick()
        val chooser = org.robolectric.Shadows.shadowOf(act).nextStartedActivityForResult
        assertEquals(com.dortano.haoban.base.biz.ui.AppEntryActImpl::class.java.name, chooser.intent.component!!.className)
        org.robolectric.Shadows.shadowOf(act).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra(com.dortano.haoban.common.constant.key.KeyConst.KEY_STORE, AppSide.store().copy(storeId = "store-2", storeName = "示范二店")))
        AppSide.waitFor { lists().forEach { AppSide.layOut(it) }; AppSide.texts(root).contains("暂无数据") }
        assertTrue(AppSide.texts(root).none { "李四" in it })
    }
}
