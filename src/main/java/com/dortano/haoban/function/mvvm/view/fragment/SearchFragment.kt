/*
 * Drives a search screen that shows recent searches and two capped result lists, staff and shared
 * staff, each fed by SearchViewModel LiveData. initView inflates the binding and wires the cancel
 * button. lazyInitData later attaches the three Koin-provided adapters and their click handlers,
 * then calls mViewModel.init(), starts the text listener and registers observers, in that order.
 * Each edit updates the view model's keyword at once and triggers a throttled search whose results
 * replace the adapter data. Picking a result saves it to search history and opens the business
 * card route, while phone and message taps run Rx calls tied to the fragment lifecycle.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.base.entitiy.toSearchHistory
import com.dortano.haoban.base.entitiy.vo.SearchStaffVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.tools.PhoneUtils
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.util.AndroidUtil
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.FragmentHaobanSearchBinding
import com.dortano.haoban.function.mvvm.view.adapter.RecentSearchAdapter
import com.dortano.haoban.function.mvvm.view.adapter.SearchStaffAdapter
import com.dortano.haoban.function.mvvm.viewModel.SearchViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.getKoin
import java.util.concurrent.TimeUnit

/**
 * 搜索界面
 */
@Route(path = "/search2/main")
class SearchFragment : BaseFragment<FragmentHaobanSearchBinding, SearchViewModel>(SearchViewModel::class) {

    /**
     * 员工适配器
     */
    private val searchStaffAdapter: SearchStaffAdapter<HBStaff> by lazy {
        // Resolved from Koin on first access, which happens in lazyInitData, and then cached by
        // lazy for the rest of this fragment instance.
        getKoin().get<SearchStaffAdapter<HBStaff>>()
    }

    /**
     * 共享员工适配器
     */
    private val sharedStaffAdapter: SearchStaffAdapter<SharedEntity> by lazy {
        // Same lazy Koin lookup, typed on SharedEntity, so its rows wrap shared records rather
        // than plain staff.
        getKoin().get<SearchStaffAdapter<SharedEntity>>()
    }

    /**
     * 最近搜索适配器
     */
    private val recentSearchAdapter: RecentSearchAdapter by lazy {
        getKoin().get<RecentSearchAdapter>()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root
        // view itself.
        val binding = DataBindingUtil.inflate<FragmentHaobanSearchBinding>(inflater, R.layout.fragment_haoban_search, container, false)
        // Stored in the base class field so lazyInitData, the listeners and the observers can
        // reach the views later.
        this.binding = binding

        // 设置 viewModel
        binding.viewModel = mViewModel

        // 监听 取消 点击
        binding.cancelSearch.setOnClickListener {
            // The keyboard is hidden while the view is still attached, before the back press
            // removes this screen.
            AndroidUtil.hideKeyBoard(requireView())
            requireActivity().onBackPressed()
        }
        // Focus goes to the search box as soon as the view is built, so typing can start at once.
        binding.searchBar.search.requestFocus()

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // 设置最近搜索的适配器
        binding.recentSearch.adapter = recentSearchAdapter
        // 设置最近搜索的布局样式
        binding.recentSearch.layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
        // 监听最近搜索的点击事件
        recentSearchAdapter.setSearchHistoryListener {
            // 根据最近搜索历史项
            when (it.type) {
                // 员工类型的搜索记录
                32 -> {
                    // A history entry holds only an id, an image and a name, so a minimal staff
                    // object is rebuilt from them, with the name filling both staffName and
                    // nickName. Entries of any other type fall through the when and do nothing.
                    ARouter.getInstance()
                        .build("/phoneBook/businessCard")
                        .withParcelable(KeyConst.KEY_STAFF, HBStaff().apply {
                            this.staffId = it.relationId
                            // The stored image value is wrapped with Image.createNetImage before
                            // the card screen receives it.
                            this.imageUrl = Image.createNetImage(it.image)
                            this.staffName = it.name
                            this.nickName = it.name
                        }).navigation()
                }
            }
        }

        // 设置员工搜索适配器（点击事件每一个动作分开）
        // 最大显示5个
        searchStaffAdapter.setLimit(5)
        // The limit is set before the adapter is attached, so the list never shows more than five
        // rows even when the view model returns more. The full list is reached through the
        // STAFF_SEARCH_DETAIL event.
        binding.searchStaff.adapter = searchStaffAdapter
        binding.searchStaff.layoutManager = LinearLayoutManager(requireActivity())
        // 监听条目点击事件
        searchStaffAdapter.setStaffSelectedListener { it ->
            // 选中的时候保存搜索记录
            mViewModel.saveHistory(checkNotNull(it.realObject.toSearchHistory()))

            // Navigation runs only after saveHistory returns. If toSearchHistory gives null,
            // checkNotNull throws IllegalStateException first and the card is never opened.
            ARouter.getInstance()
                .build("/phoneBook/businessCard")
                .withParcelable(KeyConst.KEY_STAFF, it.realObject)
                .navigation()
        }
        // 监听数字点击
        searchStaffAdapter.phoneListener = {
            PhoneUtils.callPhone(requireActivity(), it)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    // 啥也不干
                }) { e ->
                    Prompt(requireActivity()).toast(e.message)
                }
        }
        // 监听短信点击
        searchStaffAdapter.messageListener = {
            PhoneUtils.sendMessage(requireActivity(), it)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    // 啥也不干
                }) { e ->
                    Prompt(requireActivity()).toast(e.message)
                }
        }

        // 配置共享员工
        sharedStaffAdapter.setLimit(5)
        binding.searchShared.adapter = sharedStaffAdapter
        binding.searchShared.layoutManager = LinearLayoutManager(requireActivity())
        // For shared results, both history and navigation use the nested ext.employeeClerk rather
        // than the SharedEntity itself. If ext or employeeClerk is null, checkNotNull throws
        // before navigation.
        sharedStaffAdapter.setStaffSelectedListener {
            // 选中的时候保存搜索记录
            mViewModel.saveHistory(
                checkNotNull(it.realObject.ext?.employeeClerk?.toSearchHistory())
            )

            ARouter.getInstance()
                .build("/phoneBook/businessCard")
                .withParcelable(
                    KeyConst.KEY_STAFF,
                    it.realObject.ext?.employeeClerk
                )
                .navigation()
        }
        // Call and message taps subscribe through AutoDispose bound to this fragment's lifecycle,
        // so a pending stream is disposed by that lifecycle. Success is ignored, and any error is
        // only shown as a toast of its message.
        sharedStaffAdapter.phoneListener = {
            PhoneUtils.callPhone(requireActivity(), it)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    // 啥也不干
                }) { e ->
                    Prompt(requireActivity()).toast(e.message)
                }
        }
        // 监听短信点击
        sharedStaffAdapter.messageListener = {
            PhoneUtils.sendMessage(requireActivity(), it)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    // 啥也不干
                }) { e ->
                    Prompt(requireActivity()).toast(e.message)
                }
        }

        // 加载显示数据
        mViewModel.init()

        // 监听搜索事件
        searchListener()

        // 注册观察者
        registerObservers()
    }

    /**
     * The lint suppression covers throttleLast, which runs on RxJava's default computation
     * scheduler.
     */
    @SuppressLint("RxDefaultScheduler")
    private fun searchListener() {
        // doOnNext pushes every edit into keyword at once, while throttleLast emits only the
        // latest event in each 500 ms window. For example, typing "a" then "ab" within one window
        // yields a single search for "ab".
        binding.searchBar.search.afterTextChangeEvents()
            .doOnNext {
                // 设置关键字
                mViewModel.keyword.value = it.editable?.toString()
            }
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({
                val toString = it.editable.toString()
                // No search is issued when the box is empty, for example after the user clears it.
                if (!TextUtils.isEmpty(toString)) {
                    mViewModel.search(toString)
                }
            }) {
                // Stream errors are only printed. The subscription then terminates, so later
                // typing no longer reaches search.
                it.printStackTrace()
            }
    }

    /**
     * 注册观察者
     */
    private fun registerObservers() {
        // 最近搜索
        mViewModel.recentSearch.observe(this, Observer {
            // Recent searches are replaced in full on each emission, not merged.
            recentSearchAdapter.replaceData(it)
        })
        // 搜索的员工列表
        mViewModel.searchStaffList.observe(this, Observer {
            // Null emissions are ignored. Otherwise each HBStaff is wrapped with
            // SearchStaffVO.from and the adapter's rows are replaced.
            it?.let { list ->
                searchStaffAdapter.replaceData(list.map { SearchStaffVO.from(it) })
            }
        })

        // 搜索的共享员工列表
        mViewModel.searchSharedStaffList.observe(this, Observer {
            // Same handling as the staff list, but the wrapped items are SharedEntity.
            it?.let { list ->
                sharedStaffAdapter.replaceData(list.map { SearchStaffVO.from(it) })
            }
        })

        // UI 事件
        mViewModel.uiEvent.observe(viewLifecycleOwner, Observer {
            it?.let { event ->
                when (event) {
                    SearchViewModel.UIEvent.STAFF_SEARCH_DETAIL -> {
                        // 员工搜索详情
                        if (mViewModel.searchStaffList.value != null) {
                            // The list is copied into an ArrayList because withSerializable needs
                            // a Serializable value. The null check means the detail screen opens
                            // only once a search has produced a list, even an empty one.
                            ARouter.getInstance()
                                .build("/search2/detail")
                                .withSerializable(KeyConst.KEY_STAFF_LIST, ArrayList(mViewModel.searchStaffList.value ?: emptyList()))
                                .navigation()
                        }
                    }

                    SearchViewModel.UIEvent.SHARED_SEARCH_DETAIL -> {
                        // 共享员工搜索列表
                        if (mViewModel.searchSharedStaffList.value != null) {
                            // Same route as the staff branch, but the shared list is put under
                            // KEY_SHARED_LIST instead of KEY_STAFF_LIST.
                            ARouter.getInstance()
                                .build("/search2/detail")
                                .withSerializable(KeyConst.KEY_SHARED_LIST, ArrayList(mViewModel.searchSharedStaffList.value ?: emptyList()))
                                .navigation()
                        }
                    }

                    SearchViewModel.UIEvent.DELETE_HISTORY -> {
                        // 确认是否删除所有历史记录
                        Prompt(requireActivity()).determineDialog(requireActivity(), R.string.ensure_clear_history) {
                            // Deletion runs only inside the confirmation callback, not when the
                            // event arrives.
                            mViewModel.ensureDeleteAll()
                        }
                    }

                    else -> {
                    }
                }
            }
        })

        // 表单状态
        FormObserver.observeFormLiveData(viewLifecycleOwner, requireActivity(), mViewModel.formStatusLiveData)
    }

    companion object {

        /**
         * 创建
         */
        fun newInstance(): SearchFragment {
            // The arguments are an empty Bundle, and nothing in this class reads them.
            val fragment = SearchFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
