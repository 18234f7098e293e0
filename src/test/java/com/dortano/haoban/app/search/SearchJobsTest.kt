/*
 * Tests the global search screens under Robolectric against Room data. setUp seeds the IM database
 * with one system conversation and one chat holding two messages; the tests then search, tap hits,
 * and read back what SearchDatabase kept. The search activity is opened through
 * ISearchService.start with a tab position, and each tab is a GlobalSearchTabFragment found by its
 * mType. Keyword history is stored per tab type and user id, tapped contacts per user id, and the
 * tests assert on those DAO queries directly.
 */
package com.dortano.haoban.app.search

import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.waitFor
import java.time.Duration
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.app.search.entity.ContactRecord
import com.dortano.haoban.app.search.repository.SearchDatabase
import com.dortano.haoban.app.search.ui.GlobalChatSearchAct
import com.dortano.haoban.app.search.ui.GlobalSearchAct
import com.dortano.haoban.app.search.ui.PhoneBookSingleSearchAct
import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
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

    /**
     * The Application from BaseSide.start, passed to the SearchDatabase DAO getters.
     */
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = BaseSide.start()
        // what the IM sync left on the device: a system notice and two chat lines in one conversation
        val db = IMCenter.imDatabase
        // Runs each insert on the io scheduler and blocks until it completes, so the rows exist
        // before any test opens a screen.
        db.conversationDao().insertAll(listOf(
            IMConversationEntity(conversationId = "conv-sys", enterpriseId = "ent-1", userId = "user-1",
                messageType = MessageType.SYSTEM, title = "系统通知"),
            IMConversationEntity(conversationId = "conv-chat", enterpriseId = "ent-1", userId = "user-1",
                messageType = MessageType.NORMAL, title = "李四"))).subscribeOn(Schedulers.io()).blockingAwait()
        // The system notice and both chat lines all contain 门店, so that one keyword hits both
        // conversations.
        db.messageDao().insertAll(listOf(
            IMMessageEntity(messageId = "m1", conversationId = "conv-sys", msgContent = "门店盘点通知", messageTitle = "系统通知", sendDate = 1),
            IMMessageEntity(messageId = "m2", conversationId = "conv-chat", msgContent = "明天去门店吗", sendDate = 2),
            IMMessageEntity(messageId = "m3", conversationId = "conv-chat", msgContent = "门店见", sendDate = 3)
        )).subscribeOn(Schedulers.io()).blockingAwait()
    }


    /**
     * Returns the root view of the tab whose mType equals type, cast to RecyclerView. It throws if
     * that tab fragment has not been created yet.
     */
    private fun tab(act: GlobalSearchAct, type: Int) = act.supportFragmentManager.fragments
        .filterIsInstance<GlobalSearchTabFragment>().first { it.mType == type }.requireView() as RecyclerView

    // hits grouped by type, a chat's hits merged; the chosen keyword is kept in Room until cleared
    @Test
    fun searchGroupsHitsAndKeepsTheKeyword() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens search at position 0 through the service, and builds the activity from the intent
        // queued on home.
        ServiceFactory.alias(ISearchService::class).start(ActivityNavigator(home), 0)
        val act = Robolectric.buildActivity(GlobalSearchAct::class.java, shadowOf(home).nextStartedActivity).setup().get()

        act.requestSearch("门店")
        // requestSearch fills result asynchronously, so a non-null value means the search has
        // finished.
        waitFor { act.result.value != null }
        // Type 2 lists the system notice's content.
        assertEquals(listOf("门店盘点通知"), act.getData(2).map { (it as GlobalSearchTabFragment.Entity).content })
        // Type 4 merges the chat's two hits into one summary entry rather than listing each
        // message.
        assertEquals(listOf("2+条相关聊天记录"), act.getData(4).map { (it as GlobalSearchTabFragment.Entity).content })

        // the system tab (next to the first, so already built): tapping the hit keeps the keyword for that tab
        val system = tab(act, 2)
        waitFor { system.childCount == 1 }
        assertTrue(texts(system.getChildAt(0)).toString(), texts(system.getChildAt(0)).contains("门店盘点通知"))
        // Tapping the hit stores the keyword under type 2 for user-1, which queryRecordsByType
        // reads back.
        system.getChildAt(0).performClick()
        assertEquals(listOf("门店"), SearchDatabase.getSearchRecordDao(app).queryRecordsByType(2, "user-1").map { it.name })

        // with the keywords cleared the tab shows its history; the clear icon deletes it
        act.requestSearch("")
        waitFor { system.childCount == 1 && find(system, "门店") != null }
        // The row's clear icon deletes the record, which leaves type 2 empty for this user.
        system.getChildAt(0).findViewById<android.view.View>(R.id.iv_clear).performClick()
        assertTrue(SearchDatabase.getSearchRecordDao(app).queryRecordsByType(2, "user-1").isEmpty())
    }

    // one keyword tapped in two tabs is kept in both tabs' history; a contact kept by two users stays with each
    @Test
    fun keptKeywordsAndContactsStayPerTabAndUser() {
        val act = open(2)
        act.requestSearch("门店")
        waitFor { act.result.value != null }
        val system = tab(act, 2)
        val chats = tab(act, 4)
        waitFor { system.childCount == 1 && chats.childCount == 1 }
        // Tapping in both tabs stores the same keyword once per type, so each type's query returns
        // it.
        system.getChildAt(0).performClick()
        chats.getChildAt(0).performClick()
        val records = SearchDatabase.getSearchRecordDao(app)
        assertEquals(listOf("门店"), records.queryRecordsByType(2, "user-1").map { it.name })
        assertEquals(listOf("门店"), records.queryRecordsByType(4, "user-1").map { it.name })

        val contacts = SearchDatabase.getContactRecordDao(app)
        // The same staffId and name are inserted for two users, and user-2's query must still
        // return exactly one record.
        listOf("user-2", "user-3").forEach { user -> contacts.insert(ContactRecord().apply { userId = user; staffId = "clerk-1"; name = "张三" }) }
        assertEquals(listOf("张三"), contacts.queryRecords("user-2").map { it.name })
    }
    /**
     * Starts search at the given tab position through ISearchService, then builds GlobalSearchAct
     * from the intent that was queued.
     */
    private fun open(position: Int): GlobalSearchAct {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceFactory.alias(ISearchService::class).start(ActivityNavigator(home), position)
        return Robolectric.buildActivity(GlobalSearchAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Lays the list out and returns the texts of each child, one list per row. Only laid-out
     * children count, not the adapter's full item count.
     */
    private fun rows(list: RecyclerView): List<List<String>> {
        AppSide.layOut(list)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    // contacts in three sections (company, shared, frequent); "more" searches the company alone; a tapped contact opens and is kept
    @Test
    fun contactSearchInSectionsWithMore() {
        val act = open(2)
        val contacts = act.supportFragmentManager.fragments
            .filterIsInstance<com.dortano.haoban.app.search.ui.fragment.PhoneBookFullSearchFm>().first()
        // The contacts fragment is found by its type, and its list has the id recyclerView.
        val list = contacts.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        act.requestSearch("李四")
        // Polls until the frequent-contacts heading appears, which in the expected order is the
        // last section.
        waitFor(step = Duration.ofMillis(50)) { rows(list).flatten().contains("常用联系人") }
        val shown = rows(list).flatten()
        // no shared contact of that name: the shared section is left out; no frequent one: its section says so
        assertEquals(shown.toString(), listOf("企业通讯录", "李四", "示范一店", "常用联系人", PhoneBookSearchVM.EMPTY_SEARCH_TEXT),
            shown.filter { it != "查看更多" })

        // "more" under the company section: that section alone, for the same keyword
        val more = (0 until list.childCount).map { list.getChildAt(it) }.first { it.hasOnClickListeners() && texts(it).none { t -> t == "李四" } }
        more.performClick()
        val single = shadowOf(act).nextStartedActivity
        assertEquals(PhoneBookSingleSearchAct::class.java.name, single.component!!.className)
        // The intent carries search_type 0 for the company section; -1 would mean the extra is
        // missing.
        assertEquals(0, single.getIntExtra("search_type", -1))
        val one = Robolectric.buildActivity(PhoneBookSingleSearchAct::class.java, single).setup().get()
        val oneList = all(one.window.decorView, RecyclerView::class.java).first()
        waitFor(step = Duration.ofMillis(50)) { rows(oneList).flatten().contains("李四") }
        // The single-section screen has no frequent-contacts heading.
        assertTrue(rows(oneList).flatten().toString(), rows(oneList).flatten().none { it == "常用联系人" })

        // the company contact: its card opens, and the contact is kept for this user
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("李四") }.performClick()
        val card = shadowOf(act).nextStartedActivity
        assertEquals("com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity", card.component!!.className)
        assertEquals(listOf("李四"), SearchDatabase.getContactRecordDao(app).queryRecords("user-1").map { it.name })

        // a shared contact's name: the shared section shows it
        act.requestSearch("赵六")
        // A name that exists only as a shared contact brings the shared section into the list.
        waitFor(step = Duration.ofMillis(50)) { rows(list).flatten().contains("共享通讯录") }
        assertTrue(rows(list).flatten().toString(), rows(list).flatten().containsAll(listOf("企业通讯录", "共享通讯录", "赵六", "常用联系人")))
    }

    // a chat's hits open that chat's own search, whose hit jumps to the chat
    @Test
    fun chatHitsOpenTheChatsOwnSearch() {
        val act = open(3)
        act.requestSearch("门店")
        waitFor { act.result.value != null }
        // The screen opened at position 3, yet the chats tab of type 4 is built and searchable.
        val chats = tab(act, 4)
        waitFor { chats.childCount == 1 }
        chats.getChildAt(0).performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(GlobalChatSearchAct::class.java.name, next.component!!.className)
        // The chat's own search receives the keyword as key_keywords.
        assertEquals("门店", next.getStringExtra("key_keywords"))

        val chat = Robolectric.buildActivity(GlobalChatSearchAct::class.java, next).setup().get()
        val list = all(chat.window.decorView, RecyclerView::class.java).first()
        // Waits on the adapter's count rather than on visible children, expecting the chat's two
        // matching messages.
        waitFor(step = Duration.ofMillis(50)) { list.adapter?.itemCount == 2 }
        val shown = rows(list).flatten()
        assertTrue(shown.toString(), shown.containsAll(listOf("明天去门店吗", "门店见")))
        list.getChildAt(0).performClick()
        // The jump to the chat is started asynchronously, so the queue is peeked until it fills.
        waitFor(step = Duration.ofMillis(50)) { shadowOf(chat).peekNextStartedActivity() != null }
        assertEquals("com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity",
            shadowOf(chat).nextStartedActivity.component!!.className)
    }
}
