package com.dortano.haoban.app.search

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.search.repository.SearchDatabase
import com.dortano.haoban.app.search.ui.GlobalSearchAct
import com.dortano.haoban.app.search.ui.fragment.GlobalSearchTabFragment
import com.dortano.haoban.base.BaseSide
import com.dortano.haoban.base.api.ISearchService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.IMConversationEntity
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.message.MessageApplication
import com.dortano.haoban.message.di.main.messageInterfaceModule
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = BaseSide.start()
        loadKoinModules(messageInterfaceModule)
        MessageApplication().onCreate(app)
        SearchApplication().onCreate(app)
        // what the IM sync left on the device: a system notice and two chat lines in one conversation
        val db = IMCenter.imDatabase
        db.conversationDao().insertAll(listOf(
            IMConversationEntity(conversationId = "conv-sys", enterpriseId = "ent-1", userId = "user-1",
                messageType = MessageType.SYSTEM, title = "系统通知"),
            IMConversationEntity(conversationId = "conv-chat", enterpriseId = "ent-1", userId = "user-1",
                messageType = MessageType.NORMAL, title = "李四"))).subscribeOn(Schedulers.io()).blockingAwait()
        db.messageDao().insertAll(listOf(
            IMMessageEntity(messageId = "m1", conversationId = "conv-sys", msgContent = "门店盘点通知", messageTitle = "系统通知", sendDate = 1),
            IMMessageEntity(messageId = "m2", conversationId = "conv-chat", msgContent = "明天去门店吗", sendDate = 2),
            IMMessageEntity(messageId = "m3", conversationId = "conv-chat", msgContent = "门店见", sendDate = 3)
        )).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun tearDown() = BaseSide.stop()

    private fun tab(act: GlobalSearchAct, type: Int) = act.supportFragmentManager.fragments
        .filterIsInstance<GlobalSearchTabFragment>().first { it.mType == type }.requireView() as RecyclerView

    // job 2: hits grouped by type, a chat's hits merged; the chosen keyword is kept in Room until cleared
    @Test
    fun searchGroupsHitsAndKeepsTheKeyword() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceFactory.alias(ISearchService::class).start(ActivityNavigator(home), 0)
        val act = Robolectric.buildActivity(GlobalSearchAct::class.java, shadowOf(home).nextStartedActivity).setup().get()

        act.requestSearch("门店")
        BaseSide.waitFor { act.result.value != null }
        assertEquals(listOf("门店盘点通知"), act.getData(2).map { (it as GlobalSearchTabFragment.Entity).content })
        assertEquals(listOf("2+条相关聊天记录"), act.getData(4).map { (it as GlobalSearchTabFragment.Entity).content })

        // the system tab (next to the first, so already built): tapping the hit keeps the keyword for that tab
        val system = tab(act, 2)
        BaseSide.waitFor { system.childCount == 1 }
        assertTrue(AppSide.texts(system.getChildAt(0)).toString(), AppSide.texts(system.getChildAt(0)).contains("门店盘点通知"))
        system.getChildAt(0).performClick()
        assertEquals(listOf("门店"), SearchDatabase.getSearchRecordDao(app).queryRecordsByType(2, "user-1").map { it.name })

        // with the keywords cleared the tab shows its history; the clear icon deletes it
        act.requestSearch("")
        BaseSide.waitFor { system.childCount == 1 && AppSide.find(system, "门店") != null }
        system.getChildAt(0).findViewById<android.view.View>(R.id.iv_clear).performClick()
        assertTrue(SearchDatabase.getSearchRecordDao(app).queryRecordsByType(2, "user-1").isEmpty())
    }
}
