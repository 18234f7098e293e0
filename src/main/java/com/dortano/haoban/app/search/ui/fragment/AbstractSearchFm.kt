/*
 * A base fragment for search pages that shows saved search history while the keyword is empty and
 * otherwise runs the subclass search. Keywords come from the host activity, which must implement
 * IKeywordsProvider. Re-running a saved search is handed to the activity only if it implements
 * IDataProvider. onActivityCreated registers the empty row and the record row on the shared
 * adapter. The record row's callbacks clear history, update a record's time before searching
 * again, or open a staff detail page.
 */
package com.dortano.haoban.app.search.ui.fragment

import android.os.Bundle
import android.text.Editable
import androidx.fragment.app.Fragment
import com.dortano.haoban.app.search.repository.SearchDatabase
import com.dortano.haoban.app.search.ui.IAfterTextChanged
import com.dortano.haoban.app.search.ui.IDataProvider
import com.dortano.haoban.app.search.ui.type.RecordType
import com.dortano.haoban.base.api.IKeywordsProvider
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.repository.http.IRefresh
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import java.util.NoSuchElementException

/**
 * 搜索页默认会显示搜索记录
 */
abstract class AbstractSearchFm : Fragment(), IRefresh, IAfterTextChanged {
    /**
     * A missing argument or key gives an empty string, which is still used as the owner when
     * records are deleted.
     */
    val userId: String by lazy {
        arguments?.getString("user_id") ?: ""
    }

    /**
     * Throws NoSuchElementException on first access if the arguments lack the enterprise, so the
     * fragment must be created with it.
     */
    val enterprise: HBEnterprise by lazy {
        arguments?.getParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
            ?: throw NoSuchElementException("enterprise is NULL")
    }

    /**
     * The record category used when search history is cleared; it is 1 when there are no arguments
     * or no key.
     */
    val mType by lazy {
        arguments?.getInt("key_type", 1) ?: 1
    }

    val mAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Final so that subclasses cannot skip the empty-keyword check; getKeywords throws if the
     * activity is not an IKeywordsProvider.
     */
    final override fun onRefresh() {
        if (getKeywords().isEmpty()) {
            displaySearchRecords()
        } else {
            doRefresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The row types are registered here, so records or empty rows set before onActivityCreated
        // have no registered type yet.
        mAdapter.register(
            EmptyType.Option::class.java,
            EmptyType()
        )

        // Re-searching stamps the record with the current time and then asks the activity to
        // search its name. Opening a staff member stamps the contact record and reloads the
        // records before the detail page starts, so the shown list picks up the new time.
        mAdapter.register(
            RecordType.Data::class.java,
            RecordType(
                clearListener = { isContact ->
                    if (isContact) {
                        // Contact history is removed for the whole user regardless of mType,
                        // unlike search history, which is limited to this page's type; in both
                        // cases the adapter is emptied afterwards.
                        SearchDatabase.getContactRecordDao(requireContext()).deleteRecords(userId)
                    } else {
                        SearchDatabase.getSearchRecordDao(requireContext())
                            .deleteRecordsByType(mType, userId)
                    }

                    mAdapter.setData(null)
                },
                reSearchListener = {
                    hideKeyBoard()

                    SearchDatabase.getSearchRecordDao(requireContext())
                        .updateRecTimeById(it.id, System.currentTimeMillis())

                    requestSearch(it.name)
                },
                openStaffListener = {
                    hideKeyBoard()

                    SearchDatabase.getContactRecordDao(requireContext())
                        .updateRecTimeById(it.id, System.currentTimeMillis())

                    // 更新内容之后需要重新拉取联系人的点击记录
                    displaySearchRecords()

                    ServiceFactory.alias(IPhoneBookService::class)
                        .startStaffDetail(requireActivity(), it.staffId)
                }
            )
        )
    }

    private fun hideKeyBoard() {
        // Hides the keyboard through whichever view of the activity has focus; nothing happens
        // when no view has focus.
        requireActivity().currentFocus?.apply {
            hideKeyBoard()
        }
    }

    /**
     * 当文本被清空之后, 重新显示搜索记录
     */
    override fun afterTextChanged(s: Editable?) {
        // Null and empty text both count as cleared.
        if (s.isNullOrEmpty()) {
            displaySearchRecords()
        }
    }

    private fun requestSearch(keywords: String) {
        // This is skipped without error when the activity is not an IDataProvider, unlike
        // getKeywords, which throws.
        if (requireActivity() is IDataProvider) {
            (requireActivity() as IDataProvider).requestSearch(keywords)
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this can
     * only be called while attached.
     */
    fun getKeywords(): String {
        if (requireActivity() is IKeywordsProvider) {
            return (requireActivity() as IKeywordsProvider).keywords()
        }

        throw RuntimeException("Activity must implements IKeywordsProvider")
    }

    /**
     * 显示搜索记录
     */
    abstract fun displaySearchRecords()

    /**
     * 按当前关键词发起搜索
     */
    abstract fun doRefresh()

    override fun onDetach() {
        super.onDetach()

        // Only the data is dropped on detach; the adapter and its registered types remain for a
        // later attach.
        mAdapter.setData(null)
    }
}
