/*
 * Runs a contact search inside one enterprise and shows the results in a multi-type list. A
 * pull-to-refresh reads the current keywords and puts them into the word LiveData; its observer
 * calls the view model's search, and each result list the view model publishes replaces the
 * adapter's data. Tapping a contact first saves it as a local history record for the logged-in
 * user, then opens that staff member's detail page. With no keywords, saved history records are
 * shown instead of results.
 */
package com.dortano.haoban.app.search.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.entity.ContactRecord
import com.dortano.haoban.app.search.repository.SearchDatabase
import com.dortano.haoban.app.search.ui.PhoneBookSingleSearchAct
import com.dortano.haoban.app.search.ui.type.ContactType
import com.dortano.haoban.app.search.ui.type.MoreType
import com.dortano.haoban.app.search.ui.type.RecordType
import com.dortano.haoban.app.search.ui.type.TitleType
import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.bindRefreshState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.page.BlockEmptyType
import com.dortano.haoban.common.page.SpaceType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 通讯录搜索界面
 */
class PhoneBookFullSearchFm : AbstractSearchFm() {


    /**
     * Holds the last keyword sent to search. Each set value triggers the observer below, even if
     * it repeats the previous one. The More item also reads it to pass the keyword on.
     */
    private val word = MutableLiveData<String>()

    /**
     * Built on first use from the fragment arguments; throws if the arguments or their enterprise
     * entry are missing.
     */
    private val vm: PhoneBookSearchVM by lazy {
        val enterprise: HBEnterprise =
            arguments!!.getParcelable(KeyConst.KEY_ENTERPRISE)!!

        PhoneBookSearchVM(requireActivity().application, enterprise)
    }

    override fun doRefresh() {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = container?.inflate(R.layout.fm_global_tab_search, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val contacts_RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        val srl = view.findViewById<SmartRefreshLayout>(R.id.srl)

        // An empty keyword ends the refresh at once without searching; otherwise the search starts
        // through word and its observer.
        srl.setOnRefreshListener {
            val text = getKeywords()
            if (text.isEmpty()) {
                srl.finishRefresh()
            } else {
                word.value = text
            }
        }

        contacts_RecyclerView.adapter = mAdapter

        // The record is inserted before the detail page opens, so the visit is kept even if
        // navigation fails.
        mAdapter.register(PhoneBookSearchVM.Contact::class.java, ContactType { contact ->
            insert(contact)
            ServiceFactory.alias(IPhoneBookService::class)
                .startStaffDetail(
                    requireActivity(),
                    checkNotNull(contact.realObj.staffId)
                )
        })


        mAdapter.register(SpaceType.Option::class.java, SpaceType())
        mAdapter.register(PhoneBookSearchVM.Title::class.java, TitleType())
        mAdapter.register(BlockEmptyType.Option::class.java, BlockEmptyType())
        // Opens the single-type search screen with the enterprise, the tapped type and the keyword
        // last searched, which may be null if no search has run yet.
        mAdapter.register(PhoneBookSearchVM.More::class.java,
            MoreType { type ->
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    PhoneBookSingleSearchAct::class.java,
                    arrayOf(
                        KeyConst.KEY_ENTERPRISE to vm.enterprise,
                        "search_type" to type,
                        "search_keywords" to word.value
                    )
                )
            })

        bindRefreshState(vm.mStateLiveData, srl, mAdapter, "搜索发生错误，换一个关键词试试~")

        word.observe(viewLifecycleOwner, Observer { vm.search(it) })

        // Each result replaces the whole list rather than merging into it.
        vm.result.observe(viewLifecycleOwner, Observer {
            mAdapter.data = it.toMutableList()
            mAdapter.notifyDataSetChanged()
        })

        // The first screen is either the saved history or an automatic refresh that searches the
        // keywords already present.
        if (getKeywords().isEmpty()) {
            displaySearchRecords()
        } else {
            srl.autoRefresh()
        }
    }


    /**
     * Needs a logged-in user, as checkNotNull throws without one.
     */
    override fun displaySearchRecords() {
        val context: Context = requireContext()
        val records =
            SearchDatabase.getContactRecordDao(context)
                .queryRecords(checkNotNull(LoginInformation.user?.id))
        // A null or empty query clears the list, so nothing is shown.
        if (records != null && records.isNotEmpty())
            mAdapter.data = arrayListOf<Any>(
                RecordType.Data(
                    records2 = records
                )
            )
        else mAdapter.data = null
    }


    /**
     * Does nothing when no user is logged in. A contact whose staffId is null throws here.
     */
    private fun insert(it: PhoneBookSearchVM.Contact) {
        val user: HBStaff? = LoginInformation.user
        if (user != null) {
            val record = ContactRecord()
            record.userId = checkNotNull(user.id)
            record.keywords = getKeywords()
            record.insertTime = System.currentTimeMillis()
            record.staffId = it.realObj.staffId!!
            record.image = it.image
            // A missing staff name is stored as "--" so the record always has a display name.
            record.name = it.realObj.staffName ?: "--"
            SearchDatabase.getContactRecordDao(requireContext()).insert(record)
        }
    }
}
