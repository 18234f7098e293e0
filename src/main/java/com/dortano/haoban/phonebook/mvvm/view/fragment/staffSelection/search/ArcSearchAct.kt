/*
 * Runs a keyword search through SearchStaffVM and shows staff, store, department and group results
 * in one multi-type list. The toolbar action starts the pull-to-refresh layout, and its refresh
 * listener calls vm.search with the toolbar text. Each list LiveData of the view model is observed
 * by a ListObserver that replaces the adapter's whole data set. Tapping a staff row opens a
 * business card, while tapping a department, store or group returns it to the caller and finishes.
 * State updates stop the spinner and show either an error page or a toast.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.bindContentView
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.ErrorType
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActContactsSearchClickBinding
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.ClerkType
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.GroupTypeSingle
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.TitleType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM
import org.jetbrains.anko.internals.AnkoInternals
import java.util.LinkedList

class ArcSearchAct : BaseAct() {
    private val vm: SearchStaffVM by lazy {
        // enterprise!! throws if the starting intent has no KEY_ENTERPRISE extra; because vm is
        // lazy, this runs when onCreate first reads it.
        SearchStaffVM(application, mode, enterprise!!)
    }
    private val enterprise: HBEnterprise? by lazy { intent.getParcelableExtra<HBEnterprise?>(KeyConst.KEY_ENTERPRISE) }
    private val mode: Int by lazy {
        // Falls back to 4 when the intent carries no mode, and the value goes to the view model
        // unchanged.
        intent.getIntExtra(KeyConst.KEY_MODE, 4)
    }
    internal val adapter = MultiTypeAdapter()
    /**
     * The first access, in onCreate, calls bindContentView, so the layout is set before any view
     * is touched.
     */
    internal val mBinding: ActContactsSearchClickBinding by lazy {
        bindContentView<ActContactsSearchClickBinding>(R.layout.act_contacts_search_click)
    }

    companion object {
        /**
         * Packs enterprise and mode under the same keys that the enterprise and mode properties
         * read back.
         */
        fun startForStaff(
            navigator: INavigator,
            enterprise: HBEnterprise,
            mode: Int
        ) {
            navigator.start(
                createBundleFromPairs(KeyConst.KEY_ENTERPRISE to enterprise, KeyConst.KEY_MODE to mode),
                ArcSearchAct::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.vm = vm
        mBinding.recyclerView.adapter = adapter

        // An empty keyword only shows a toast. Otherwise autoRefresh is called, so every search
        // goes through the refresh listener and shows the spinner.
        mBinding.toolbar.action = { text ->
            if (text.isEmpty()) {
                Toast.makeErrorToast(this, "请输入搜索关键字", 0).show()
            } else {
                mBinding.srl.autoRefresh()
            }
        }

        mBinding.srl.setOnRefreshListener {
            vm.search(mBinding.toolbar.text)
        }

        adapter.register(HBStaff::class.java, ClerkType {

            // 打开员工名片
            AnkoInternals.internalStartActivity(this, BusinessCardActivity::class.java, arrayOf(KeyConst.KEY_STAFF to it))
        })

        // departments, stores and groups share the Parcelable item type
        adapter.mViewType = object : MultiTypeAdapter.IViewType {
            // The three classes get the key of Parcelable::class.java, which is the key of the
            // GroupTypeSingle registration below; any other class is keyed by itself.
            override fun getKey(clazz: Class<*>): Int {
                return when (clazz) {
                    HBDepartment::class.java, HBStore::class.java, HBGroup::class.java -> System.identityHashCode(Parcelable::class.java)
                    else -> System.identityHashCode(clazz)
                }
            }
        }

        adapter.register(Parcelable::class.java, GroupTypeSingle<Parcelable> {
            // The tapped item goes back under KEY_SELECT_GROUP with RESULT_OK, and finish closes
            // the search.
            setResult(android.app.Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, it))
            finish()
        })

        adapter.register(TitleType.Option::class.java, TitleType())

        // The five lists each have their own observer, and each emission replaces the adapter's
        // data. The results are not merged, so the list that emits last is the one shown.
        vm.mStaffList.observe(this, ListObserver())
        vm.mStoreList.observe(this, ListObserver())
        vm.mDepartmentList.observe(this, ListObserver())
        vm.mGroupList.observe(this, ListObserver())
        vm.mDataList.observe(this, ListObserver())

        vm.mStateLiveData.observe(this, Observer {
            // The start state is ignored. Any other state ends the refresh spinner, and only an error is
            // treated as a failure.
            if (it.type != State.STATE_START) {

                mBinding.srl.finishRefresh()

                val data = adapter.data
                // The error page replaces only an empty list. For example, if a search showed 3
                // staff and the next one fails, those 3 rows stay and only a toast appears.
                if (it.type == State.STATE_ERROR && (data == null || data.isEmpty())) {
                    val list = LinkedList<Any>()
                    list.add(
                        ErrorType.Option(
                            listener = { mBinding.srl.autoRefresh() },
                            text = "抱歉,搜索发生了错误，请换关键词或者点击重新搜索"
                        )
                    )
                    // Registered before notifyDataSetChanged, so the error row has a view type
                    // when the list is rebound.
                    adapter.register(ErrorType.Option::class.java, ErrorType())
                    adapter.setData(list)
                    adapter.notifyDataSetChanged()
                } else if (it.type == State.STATE_ERROR) {
                    showErrorToast(it.error.getPromptMessage())
                }
            }
        })
    }

    inner class ListObserver<T> : Observer<List<T>> {
        override fun onChanged(t: List<T>?) {
            val list = LinkedList<Any>()
            // A null or empty result becomes a single empty-state row rather than a blank list.
            if (t == null || t.isEmpty()) {
                list.add(EmptyType.Option("搜索不到信息，换一个关键词试试"))
                adapter.setData(list)
                // Registered before notifyDataSetChanged below, so the empty row can be bound.
                adapter.register(EmptyType.Option::class.java, EmptyType())
            } else {
                // Items are copied into a LinkedList<Any> so that every result type fits one
                // adapter list.
                list.addAll(t.map { it as Any })
                adapter.setData(list)
            }
            adapter.notifyDataSetChanged()
        }

    }

}
