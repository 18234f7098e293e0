/*
 * An activity that runs a phone book search for one search type. It reads the search type,
 * optional starting keywords and the enterprise from the intent. Each refresh asks the view model
 * to search the toolbar text. Results come back through mStaffList and go into the multi-type
 * adapter, either as contacts or as a single empty-state row. Tapping a contact opens that staff
 * member's detail page through the phone book service.
 */
package com.dortano.haoban.app.search.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.ui.type.ContactType
import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.http.bindRefreshState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import kotlinx.android.synthetic.main.act_phone_book_search.*
import java.util.LinkedList

class PhoneBookSingleSearchAct : BaseAct() {

    companion object {
        const val KEY_SEARCH_TYPE = "search_type"
        const val KEY_SEARCH_KEYWORDS = "search_keywords"
    }

    /**
     * Defaults to 0 when the extra is missing, and is passed unchanged to singleSearch on every
     * refresh.
     */
    private val mSearchType by lazy {
        intent.getIntExtra(KEY_SEARCH_TYPE, 0)
    }

    private val mSearchKeywords by lazy {
        intent.getStringExtra(KEY_SEARCH_KEYWORDS)
    }

    private val adapter = MultiTypeAdapter()

    /**
     * Created lazily so the intent is read only once the activity has one; the enterprise is
     * whatever parcelable the caller put under the key.
     */
    private val vm by lazy {
        PhoneBookSearchVM(application, intent.getParcelableExtra<HBEnterprise>(KeyConst.KEY_ENTERPRISE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_phone_book_search)

        // Only a non-empty keyword from the intent fills the toolbar and starts a search at once;
        // otherwise the page waits for the user.
        if (mSearchKeywords.isNullOrEmpty().not()) {
            toolbar.text = mSearchKeywords!!

            srl.autoRefresh()
        }

        // The toolbar action starts a refresh instead of searching directly, so every search goes
        // through the refresh listener and its loading state.
        toolbar.action = {
            srl.autoRefresh()
        }

        srl.setOnRefreshListener {
            vm.singleSearch(mSearchType, toolbar.text)
        }

        recyclerView.adapter = adapter
        // checkNotNull throws IllegalStateException for a contact without a staffId rather than
        // opening a detail page with null.
        adapter.register(PhoneBookSearchVM.Contact::class.java, ContactType {
            ServiceFactory.alias(IPhoneBookService::class)
                .startStaffDetail(this@PhoneBookSingleSearchAct, checkNotNull(it.realObj.staffId))
        })

        bindRefreshState(vm.mStateLiveData, srl, adapter, "搜索发生错误，换一个关键词试试~")

        vm.mStaffList.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                adapter.setData(LinkedList<Any>().also { data ->
                    data.add(EmptyType.Option("没有搜索结果，换一个关键词试试~"))
                })
                // The empty row's type is registered here, on the empty-result path, rather than
                // up front.
                adapter.register(
                    EmptyType.Option::class.java,
                    EmptyType()
                )
            } else {
                // Null entries are dropped and the list is widened to Any so it fits setData.
                adapter.setData(it.filterNotNull().map { contact -> contact as Any }.toMutableList())
            }

            // Redraws the whole list after either branch has replaced the data.
            adapter.notifyDataSetChanged()
        })
    }
}
