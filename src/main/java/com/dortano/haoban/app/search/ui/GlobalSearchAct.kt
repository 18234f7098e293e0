/*
 * Hosts a keyword search screen whose tabs show grouped results. In onCreate the toolbar action is
 * set so each search queries the message service on the IO thread. The hits are bucketed into tab
 * types, converted to entities and posted to result. Each new result refreshes every IRefresh
 * fragment, and those fragments read their lists back through getData. Search-bar edits are
 * forwarded to IAfterTextChanged fragments.
 */
package com.dortano.haoban.app.search.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.ui.fragment.GlobalSearchTabFragment
import com.dortano.haoban.app.search.ui.fragment.PhoneBookFullSearchFm
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.repository.http.IRefresh
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.message.hapi.pojo.SearchResultItem
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.act_global_search.*
import org.json.JSONObject

/**
 * 搜索页面: 不同tab不同效果
 */
class GlobalSearchAct: BaseAct(), IDataProvider {
    /**
     * Initial tab index from the launching intent, read once on first use; falls back to the first
     * tab when absent.
     */
    private val position by lazy { intent.getIntExtra(KEY_POSITION, 0) }

    /**
     * 最新的搜索结果, 按tab类型分组
     */
    val result = MutableLiveData<Map<Int, List<GlobalSearchTabFragment.Entity>>>()

    /**
     * The action is only non-null after onCreate assigns it, so an earlier call just sets the
     * text.
     */
    override fun requestSearch(keywords: String) {
        toolbar.text = keywords
        toolbar.action?.invoke(keywords)
    }

    /**
     * A missing result, or a type absent from the map, yields a single empty-state placeholder
     * rather than an empty list.
     */
    override fun getData(index: Int): List<Any> {
        return result.value?.get(index) ?: getEmptyList()
    }

    private fun getEmptyList(): List<Any> {
        return mutableListOf<Any>().apply {
            add(EmptyType.Option("没有搜索结果，换一个关键词试试~", R.drawable.search_null_image))
        }
    }

    override fun keywords(): String {
        return toolbar.text
    }

    /**
     * type is passed to each tab fragment as key_type and matches the grouping keys used for
     * results.
     */
    class Item(val title: String, val type: Int)

    companion object {
        const val KEY_POSITION = "position"

        const val USER_ID = "user_id"

        val ITEMS = arrayOf(
            Item("应用消息", 1),
            Item("系统消息", 2),
            Item("通讯录", 3),
            Item("聊天记录", 4)
        )
    }

    inner class Adapter: FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(i: Int): Fragment {
            // 配置Fragment参数
            val extras = intent.extras
            extras?.putInt("key_type", ITEMS[i].type)

            // 单独配置Fragment
            if (i == 2) {
                // 通讯录定制
                return PhoneBookFullSearchFm().apply {
                    arguments = extras
                }
            }

            return GlobalSearchTabFragment().apply {
                arguments = extras
            }
        }

        override fun getCount(): Int = ITEMS.size

        override fun getPageTitle(i: Int): CharSequence? {
            return ITEMS[i].title
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_global_search)

        // Runs the query, then groups and publishes the hits; subscribeOn moves the service call
        // and grouping to the IO thread, and postValue hands the map to the main thread.
        toolbar.action = { keywords ->
            ServiceFactory.alias(IMessageService::class).searchByKeyword(keywords)
                .map { list ->
                    list.fold(mutableMapOf<Int, MutableList<SearchResultItem>>()) { acc, item ->
                        val newKey = when(item.messageType) {
                            // Message type 5 goes to tab type 1, types -1 and 7 go to tab type 4,
                            // and anything else goes to tab type 2; nothing maps to 3.
                            5 -> 1

                            -1,
                            7 -> 4

                            else -> 2
                        }

                        val group = acc.getOrPut(newKey) { mutableListOf() }
                        group += item

                        acc
                    }.map { entry ->
                        // 进一层处理
                        val hits = entry.value
                        val newValue =
                            if (entry.key == 4) {
                                // Chat-record hits are regrouped by conversation, giving one
                                // entity per conversation. For example, three hits in one
                                // conversation give content "3+条相关聊天记录", no message id and ext
                                // type 5, while a lone hit keeps its message id and content with
                                // ext type 4.
                                hits.fold(mutableMapOf<String, MutableList<SearchResultItem>>()) { acc, item ->
                                    acc.getOrPut(item.conversationId) { mutableListOf() }.add(item)
                                    acc
                                }.values.map {conversationHits:MutableList<SearchResultItem> ->
                                    val item = conversationHits.first()
                                    GlobalSearchTabFragment.Entity(
                                        entry.key,
                                        item.headPic.toString(),
                                        item.conversationId,
                                        if (conversationHits.size == 1) item.messageId else null,
                                        item.title,
                                        keywords,
                                        if (conversationHits.size == 1) item.content else "${conversationHits.size}+条相关聊天记录",
                                        conversationHits.size == 1,
                                        ext = JSONObject().apply {
                                            put("type", if (conversationHits.size == 1) 4 else 5)
                                            put("name", item.title)
                                            put("avatar", item.headPic.toString())
                                            put("id", item.conversationId)
                                        }.toString()
                                    )
                                }
                            } else {
                                // Other tabs get one entity per hit, with line breaks stripped
                                // from the content and the hit's biz fields passed through.
                                hits.map {
                                    GlobalSearchTabFragment.Entity(
                                        entry.key,
                                        it.headPic.toString(),
                                        it.conversationId,
                                        null,
                                        it.title,
                                        keywords,
                                        it.content.replace("\n", ""),
                                        false,
                                        null,
                                        it.bizType,
                                        it.bizId,
                                        it.extension
                                    )
                                }
                            }


                        entry.key to newValue
                    }.toMap()
                }.subscribeOn(Schedulers.io())
                .fullSubscribe {
                    result.postValue(it)
                }
        }

        // 监听结果
        result.observe(this) {
            // Each new result refreshes every attached fragment implementing IRefresh, not only
            // the visible tab.
            supportFragmentManager.fragments.forEach {
                if (it is IRefresh) {
                    it.onRefresh()
                }
            }
        }

        // Each text change is forwarded to every attached fragment implementing IAfterTextChanged.
        toolbar.searchBar.addAfterTextChanged { editable ->
            supportFragmentManager.fragments.forEach {
                if (it is IAfterTextChanged) {
                    (it as IAfterTextChanged).afterTextChanged(editable)
                }
            }
        }

        viewPager.adapter = Adapter()

        tabStrip.setViewPager(viewPager)

        // Runs after the adapter and tab strip are bound so the requested page exists; false skips
        // the scroll animation.
        viewPager.setCurrentItem(position,  false)
    }

}
