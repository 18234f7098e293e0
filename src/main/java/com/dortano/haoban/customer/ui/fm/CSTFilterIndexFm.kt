/*
 * Shows a store's member list with sort, filter, member-tag and keyword search, loaded page by
 * page into a RecyclerView. Its arguments bundle supplies the store, the sort and filter lists, a
 * data source class, an optional keyword and a count that decides whether the allocation tip
 * appears. Every user action writes a new copy of vm.mArgsLiveData. The observer on that value
 * calls autoRefresh on the refresh layout, and vm.helper then calls the loader, which asks
 * dataSource.getMemberList for the current page using the string form of those args. The sort and
 * filter selections are stored in the list elements themselves, so the pops and the requests share
 * that state.
 */
package com.dortano.haoban.customer.ui.fm

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SearchBar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.common.BizUtils
import com.dortano.haoban.customer.model.CSTTagGroup
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.mvvm.vm.CustomerMainVM
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.repository.IDataSource
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.act.CSTDetailAct
import com.dortano.haoban.customer.ui.act.ChooseCSTToAssignAct
import com.dortano.haoban.customer.ui.act.StaffQRCodeAct
import com.dortano.haoban.customer.ui.component.CSTIndexItemComponent
import com.dortano.haoban.customer.ui.component.CSTItem
import com.dortano.haoban.customer.ui.pop.SortPop
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.LinkedList

import org.json.JSONArray
import org.json.JSONObject

open class CSTFilterIndexFm : Fragment() {

    /**
     * Read once when the fragment is constructed, not at each request.
     */
    protected val userId = LoginInformation.userIdSafely

    protected val enterpriseId = LoginInformation.enterpriseIdSafely

    /**
     * Holds the last selection from the member-tag pop. filter() is the only place that reads it,
     * so picking tags has no effect on the list until the filter pop reports a result.
     */
    private val tagSelectedArg = MutableLiveData<List<FilterSlidePop.Parent>>()

    /**
     * Lazy, and throws if the arguments have no "store"; newInstance always puts one in.
     */
    protected val store: Store by lazy {
        arguments?.getParcelable<Store>("store") ?: throw RuntimeException("store is null")
    }

    /**
     * Which sort is current is kept in each element's isSelected flag, which setupArgs and the
     * sort pop both change.
     */
    internal val mSortList: ArrayList<SortAndFilterModel.Sort> by lazy {
        arguments?.getParcelableArrayList<SortAndFilterModel.Sort>("sortList")
                ?: throw RuntimeException("sortList is null") }

    /**
     * filter() writes each chosen childSelectedIndex back into these elements, and the filter
     * pop's convert reads it again, so a selection survives reopening the pop.
     */
    internal val mFilterList: ArrayList<SortAndFilterModel.Filter> by lazy {
        arguments?.getParcelableArrayList<SortAndFilterModel.Filter>("filterList")
                ?: throw RuntimeException("filterList is null")
    }

    private val noBelongCount by lazy {
        arguments?.getInt("noBelongCount", 0) ?: 0
    }

    /**
     * The argument holds a Class, not an instance. It is created by reflection through its
     * no-argument constructor and cast to IDataSource. CSTDataSource is used when the argument is
     * absent.
     */
    internal val dataSource: IDataSource by lazy {
        arguments?.getSerializable("dataSource")?.let { (it as Class<*>).newInstance() as IDataSource } ?: CSTDataSource()
    }

    /**
     * Set from pageInfo.total of each loaded page and shown in tv_cst_count.
     */
    protected val total = MutableLiveData<Int>()

    protected val adapter = MultiTypeAdapter()

    /**
     * Built directly with this fragment's enterprise id and data source, so it lives as long as
     * this fragment instance.
     */
    protected val vm by lazy { CustomerMainVM(enterpriseId, dataSource) }

    /**
     * Both pops are built on the first tap of their tab and reused afterwards.
     */
    internal var fsp: FilterSlidePop<SortAndFilterModel.Filter>? = null

    internal var sortPop: SortPop<SortAndFilterModel.Sort>? = null

    /**
     * Cached tag groups that have children. A null or empty value makes requestTag fetch again.
     */
    protected var tagList: List<CSTTagGroup>? = null

    private var tagPop: FilterSlidePop<CSTTagGroup>? = null

    companion object {
        /**
         * Pass the data source as a class object. keyword may be null, in which case the search
         * bar starts empty and the args carry no words.
         */
        fun newInstance(
                sortList: ArrayList<SortAndFilterModel.Sort>,
                filterList: ArrayList<SortAndFilterModel.Filter>,
                dataSource: Class<*>,
                noBelongCount: Int,
                store: Store,
                keyword: String? = null
        ): Fragment = CSTFilterIndexFm().apply {
            arguments = createBundleFromPairs(
                    "store" to store,
                    "dataSource" to dataSource,
                    "keyword" to keyword,
                    "noBelongCount" to noBelongCount,
                    "filterList" to filterList,
                    "sortList" to sortList)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated against the container without attaching it, and null is returned
        // when there is no container.
        return container?.inflate(R.layout.layout_cst_main, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // setupView registers the observers, including the one on mArgsLiveData, before setupArgs
        // assigns the first args. That first assignment is what starts the initial load.
        super.onActivityCreated(savedInstanceState)
        this.total.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tv_cst_count)
                    .text = activity?.getString(R.string.cst_count, it ?: 0)
        })
        setupAdapter()
        setupView()
        setupArgs()
    }

    /**
     * Open so that subclasses can register other row types. Tapping a member row opens
     * CSTDetailAct with the member id, the store and this fragment's whole arguments bundle.
     */
    open fun setupAdapter() {
        // 注册会员的 Type
        adapter.register(Customer::class.java, object : AnkoType<Customer, IComponent<Customer>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Customer> {
                return CSTIndexItemComponent(
                        lifecycle = viewLifecycleOwner,
                        isNearly = dataSource.isNearly(),
                        listener = { item: Customer, _: Int ->
                            CSTDetailAct.start(navigator, enterpriseId, userId, item.memberId, store, arguments)
                        })
            }
        })
    }

    private fun setupArgs() {
        // Uses the sort already marked selected. Otherwise it marks the first entry selected and
        // uses that one. With an empty list the sort code is null.
        val sort = mSortList.firstOrNull { it.isSelected } ?: mSortList.firstOrNull()?.apply { isSelected = true }
        // The filter params come from the current childSelectedIndex values in mFilterList.
        vm.mArgsLiveData.value = CustomerMainVM.Args(
                BizUtils.createFilterParams(mFilterList),
                this@CSTFilterIndexFm.enterpriseId,
                sort?.sortCode,
                store,
                arguments?.getString("keyword")
        )
    }

    private fun setupView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = this.adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(Divider())

        // The search bar is prefilled with the keyword argument. A search replaces only words in
        // the args, and clearing sets words to null. Either one triggers a reload through the args
        // observer.
        requireView().findViewById<SearchBar>(R.id.input).apply {
            this@CSTFilterIndexFm.arguments?.getString("keyword")?.let {
                words = it
            }
            setSearchAction {
                vm.mArgsLiveData.value = vm.mArgsLiveData.value?.copy(words = it)
            }
            setClearAction { textView: TextView, _: ImageView ->
                textView.text = ""
                vm.mArgsLiveData.value = vm.mArgsLiveData.value?.copy(words = null)
            }
        }

        // The allocation tip is only considered when the arguments report a positive count.
        if (noBelongCount > 0) {
            displayAllotTip()
        }

        requireView().findViewById<LinearLayout>(R.id.tab1).setOnClickListener {
            if (sortPop == null) {
                sortPop = SortPop<SortAndFilterModel.Sort>().apply {
                    activity = requireActivity()
                    attach = requireView().findViewById(R.id.line_tab)
                    data = mSortList
                    converter = { it.sortName }
                    onDismissListener = {
                        it.isSelected = false
                    }
                    // The tab label and the isSelected flags are updated on every click. The args
                    // change, and so the reload happens, only when the pop reports the click as
                    // effective. index is used against mSortList, so it must match the pop's data
                    // position.
                    onItemClickListener = { item, index, effective, pop ->
                        requireView().findViewById<TextView>(R.id.tv_sort).text = item.sortName
                        // 标记一下哪个条目被选中
                        mSortList.forEach { it.isSelected = (it == item) }
                        pop.dismiss()
                        if (effective) {
                            vm.mArgsLiveData.value = vm.mArgsLiveData.value?.copy(sort = mSortList[index].sortCode)
                        }
                    }
                }
            }
            sortPop?.show()
        }
        requireView().findViewById<LinearLayout>(R.id.tab2).setOnClickListener {
            if (fsp == null) {
                // The "会员标签" action, which opens the tag pop, is offered only when the data source
                // is not the nearly kind.
                val actions = if (dataSource.isNearly()) emptyList<FilterSlidePop.ActionTitle>() else
                    arrayListOf(FilterSlidePop.ActionTitle("会员标签") { this@CSTFilterIndexFm.requestTag() })

                // convert turns each Filter into a Parent. The third argument is true when there
                // are more than six children, and the stored childSelectedIndex is passed through.
                // The children list is handed to the Parent while still empty and filled inside
                // apply, because each Child needs that Parent as its reference.
                fsp = FilterSlidePop(
                        mFilterList,
                        listener = {
                            filter(it, requireView().findViewById<LinearLayout>(R.id.tab2))
                        },
                        actions = actions,
                        activity = requireActivity(),
                        convert = { parent ->
                            val children = parent.childrenList ?: emptyList()
                            LinkedList<FilterSlidePop.Child>().let {
                                FilterSlidePop.Parent(
                                        parent.filterName ?: "--",
                                        parent.filterType ?: "",
                                        children.size > 6,
                                        false,
                                        parent.childSelectedIndex,
                                        it
                                            ).apply {
                                    // A child is marked selected when its position equals the
                                    // parent's childSelectedIndex. For example, with index 2 only
                                    // the third child starts selected.
                                    it += children.mapIndexed { index, child ->
                                        FilterSlidePop.Child(
                                                child.id ?: "",
                                                child.name ?: "--",
                                                this,
                                                index == childSelectedIndex,
                                                index
                                        )
                                    }
                                }
                            }
                        }
                )
            }
            fsp?.show()
        }

        // Binds the refresh layout and adapter to the paging helper. The first lambda loads one
        // page using the helper's current page and page size, and the second runs when the result
        // is empty.
        vm.helper.wrap2(
                viewLifecycleOwner,
                requireView().findViewById(R.id.srl),
                adapter,
                activity,
                false,
                {
                    dataSource.getMemberList(
                            store,
                            vm.mArgsLiveData.value?.toString() ?: "",
                            enterpriseId,
                            vm.helper.mCurrentPage,
                            vm.helper.mPageSize
                    ).doOnSuccess {
                        // The total is updated as a side effect before the page list is extracted.
                        // A null list becomes an empty page.
                        total.updateValue(it.pageInfo.total)
                    }.map {
                        it.list ?: emptyList()
                    }
                },
                { handleEmpty() }
        )
        total.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tv_cst_count).text = "共${it}位会员"
        })

        // Any assignment, even one with the same values, makes LiveData notify and so triggers a
        // full refresh from the start.
        vm.mArgsLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        })
    }

    /**
     * Fetches tags only when nothing is cached. Groups with no children are dropped, and the cache
     * and pop are replaced so that the pane is rebuilt from the new list. doOnEvent runs for both
     * success and error. On error t is null and nothing is shown.
     */
    internal fun requestTag() {
        if (tagList.isNullOrEmpty()) {
            Api.releaseInstance.queryAllTag(store.gicEnterpriseId)
                    .bindToLifecycle(viewLifecycleOwner).singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEvent { t: Resp<List<CSTTagGroup>>?, _ ->
                        t?.result?.filter { !it.childList.isNullOrEmpty() }
                                ?.also {
                                    tagList = it
                                    tagPop = null
                                    showTagPane(it)
                                }
                    }.fullSubscribe()
        } else {
            // The non-null assertion holds because the branch above handled the null and empty
            // cases.
            showTagPane(tagList!!)
        }
    }

    /**
     * Tag rows start with no child selected and a parent selected index of -1. The pop's confirmed
     * result is stored in tagSelectedArg.
     */
    private fun showTagPane(tagList: List<CSTTagGroup>) {
        if (tagPop == null) {
            // The pop is built from the tag list last fetched and reused afterwards.
            tagPop = FilterSlidePop(
                    tagList,
                    listener = { tagSelectedArg.value = it },
                    convert = { item ->
                        val children = item.childList ?: emptyList()
                        val result = LinkedList<FilterSlidePop.Child>()
                        FilterSlidePop.Parent(
                                item.tagsName ?: "--",
                                item.tagsId ?: "",
                                children.size > 6,
                                false,
                                -1,
                                result
                                ).apply {
                            result += children.mapIndexed { index, child ->
                                    FilterSlidePop.Child(
                                    child.tagsId ?: "",
                                    child.tagsName ?: "--",
                                    this,
                                    false,
                                    index)
                            }
                        }
                    },
                    activity = requireActivity()
            )
        }

        tagPop?.show()
    }

    /**
     * Open for subclasses. Each empty result registers the placeholder type again and replaces the
     * adapter data with a single placeholder row, whose button opens StaffQRCodeAct for this
     * store.
     */
    open fun handleEmpty() {
        adapter.register(CSTEmptyOption::class.java, CSTEmptyType {
            StaffQRCodeAct.start(navigator, store)
        })

        adapter.setData(arrayListOf(CSTEmptyOption()))

    }

    // 根据筛选调用接口查询
    internal fun filter(result: List<FilterSlidePop.Parent>, tab2: View) {
        // Builds one {filterType, child:{id}} entry per parent. The result is matched to
        // mFilterList by position, so both must be in the same order. Each selectedIndex must be a
        // valid position in that parent's children.
        val array = JSONArray()
        var filtered = false
        result.forEachIndexed { index, parent ->
            val selectedIndex = parent.childSelectedIndex
            // Index 0 counts as the default choice. For example, parents with indices 0 and 2 make
            // filtered true, which highlights tab2.
            if (!filtered && selectedIndex != 0) {
                filtered = true
            }
            mFilterList[index].childSelectedIndex = selectedIndex

            val child = parent.children[selectedIndex]

            array.put(JSONObject().apply {
                put("filterType", parent.type)
                put("child", JSONObject().apply {
                    put("id", child.id)
                })
            })
        }
        // When a tag selection exists, it adds a type "6" entry whose id joins the selected child
        // ids of all groups and skips groups with none. For example, a1,a2 in one group, nothing
        // in a second and c1 in a third give "a1,a2,c1".
        tagSelectedArg.value?.let {
            array.put(JSONObject().apply {
                put("filterType", "6")
                put("child", JSONObject().apply {
                    put("id", it.map {
                        it.children.filter { it.isSelected }
                                .joinToString(",") { it.id }
                    }.filter { it.isNotEmpty() }.joinToString(","))
                })
            })
        }
        tab2.isSelected = filtered
        // Only the filter part of the args is replaced, and this triggers the reload.
        vm.mArgsLiveData.value = vm.mArgsLiveData.value?.copy(filter = array)
    }

    /**
     * Shows the tip only if it was never dismissed or more than 24 hours (86,400,000 ms) have
     * passed since the stored time. Tapping or closing the tip stores the current time.
     */
    private fun displayAllotTip() {
        activity?.let { host ->
            (host.getSharedPreferences("com.dortano.haoban.customer", Context.MODE_PRIVATE)).let { sp ->

                val lastTime = sp.getLong("allot_last_time", -1)

                if (lastTime == -1L || (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000)) {
                    val tip = requireView().findViewById<ViewStub>(R.id.vs_cst_allot_tip).inflate()
                    tip.setOnClickListener {
                        // 更新时间
                        sp.edit().putLong("allot_last_time", System.currentTimeMillis()).apply()

                        // 跳转到会员分配界面
                        val list = ArrayList<SortAndFilterModel.Filter>()
                        // The filter list is copied for the assignment screen with its selections
                        // reset. Type "1" filters select the child whose id is "-1", and
                        // indexOfFirst gives -1 if there is none; 0 is used only when that filter
                        // has no children list. All other filters select index 0.
                        mFilterList.forEach {
                            if (it.filterType == "1") {
                                list.add(it.copy(childSelectedIndex = it.childrenList?.indexOfFirst { it.id == "-1" } ?: 0))
                            } else {
                                list.add(it.copy(childSelectedIndex = 0))
                            }
                        }

                        // The assignment screen gets the current keyword, the store and the sort
                        // list. The tip is then removed from its parent.
                        host.navigator.start(Intent(HBApp, ChooseCSTToAssignAct::class.java).apply {
                            from(
                                    "keyword" to vm.mArgsLiveData.value?.words,
                                    "store" to store,
                                    "filterList" to list,
                                    "sortList" to mSortList
                            )
                        })
                        tip.removeSelfFromParent()
                    }

                    tip.findViewById<View>(R.id.iv_close).setOnClickListener {
                        tip.removeSelfFromParent()
                        sp.edit().putLong("allot_last_time", System.currentTimeMillis()).apply()

                    }
                }

            }

        }
    }

    /**
     * Opens the same assignment screen as the tip, but passes mFilterList with its current
     * selections instead of reset copies.
     */
    fun allot() {
        navigator.start(Intent(HBApp, ChooseCSTToAssignAct::class.java).apply {
            from(
                    "keyword" to vm.mArgsLiveData.value?.words,
                    "store" to store,
                    "filterList" to mFilterList,
                    "sortList" to mSortList
            )
        })
    }

    /**
     * Row type for the empty placeholder. Its view holder only inflates the empty layout, and
     * binding routes clicks on textView7 to the listener.
     */
    private class CSTEmptyType(val listener: () -> Unit) :
            MultiTypeAdapter.IType<RecyclerView.ViewHolder, CSTEmptyOption> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_cst_filter_empty, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CSTEmptyOption) {
            holder.itemView.findViewById<View>(R.id.textView7).setOnClickListener { this.listener() }
        }

    }

    /**
     * Marker type that selects CSTEmptyType in the adapter and carries no data.
     */
    private class CSTEmptyOption

    /**
     * For rows whose component is a CSTItem, the divider is narrowed horizontally to that item's
     * lineView edges. All other rows, and rows not held by an AnkoViewHolder, use the default
     * bounds.
     */
    protected class Divider : SimpleDividerDecoration(HBApp) {
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            return (parent.findContainingViewHolder(child) as? AnkoViewHolder<*, *>)?.component?.let {
                when (it) {
                    is CSTItem -> Rect(it.lineView.getLeft(), t, it.lineView.getRight(), b)
                    else -> super.getBounds(l, t, r, b, child, parent)
                }
            } ?: super.getBounds(l, t, r, b, child, parent)
        }

    }
}
