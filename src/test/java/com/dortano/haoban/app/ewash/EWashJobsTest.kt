package com.dortano.haoban.app.ewash

import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.ewash.ui.EWashIndexAct
import com.dortano.haoban.base.BaseSide
import org.junit.After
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
}
