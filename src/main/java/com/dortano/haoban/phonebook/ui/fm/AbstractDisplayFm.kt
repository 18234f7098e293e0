/*
 * A base fragment that shows one breadcrumb level as a paged, pull-to-refresh list. Its view model
 * comes from the hosting AbstractArcAct, looked up by the crumb taken from the arguments.
 * onActivityCreated registers the row types on the adapter and routes refresh and load-more
 * gestures to the view model. It also observes paging, group insertion and permission data, then
 * starts the first load. Subclasses supply recyclerView and srl, and both must resolve by the time
 * onActivityCreated runs.
 */
package com.dortano.haoban.phonebook.ui.fm

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.page.ExpandItem
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.ClerkType
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.GroupType
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.TitleType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.GroupVM
import com.dortano.haoban.phonebook.ui.act.AbstractArcAct
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class AbstractDisplayFm<T : AbstractComponentVm> : Fragment() {
    /**
     * 部门列表
     */
    abstract val recyclerView: RecyclerView

    /**
     * Read several times in onActivityCreated, so it must return the same layout each time once
     * the view exists.
     */
    abstract val srl: SmartRefreshLayout

    /**
     * 当前View模型
     */
    open val vm: T by lazy {
        (this.activity as? AbstractArcAct<*> ?: throw RuntimeException("activity must be OnlyDisplayArcAct"))
                .vm.getVM(this.crumb) as T
    }

    /**
     * Activity的模型
     */
    val pvm: AbstractArcVM by lazy {
        (this.activity as? AbstractArcAct<*> ?: throw RuntimeException("activity must be OnlyDisplayArcAct"))
                .vm
    }

    /**
     * 当前选择
     */
    val option by lazy {
        // arguments!! throws if the fragment was created without an arguments bundle.
        arguments!!.getParcelable<Option>(KeyConst.KEY_STAFF_OPTION)
    }

    /**
     * 请求参数
     */
    val req: CrumbRequest
            by lazy { arguments!!.getParcelable<CrumbRequest>(KeyConst.KEY_CRUMB_REQUEST) }

    /**
     * 当前面包屑
     */
    val crumb by lazy { arguments!!.getParcelable<BreadCrumb>(KeyConst.KEY_BREAD_CRUMB) }

    fun onRefresh() {
        vm.onRefresh()
    }

    fun onLoad() {
        vm.onLoad()
    }

    /**
     * Created with the fragment and shared by every listener and observer below.
     */
    val adapter = MultiTypeAdapter()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(vm) {
            // One flag drives both automatic and manual load-more.
            hasPageFunction.observe(viewLifecycleOwner, Observer {
                srl.setEnableAutoLoadMore(it)
                srl.setEnableLoadMore(it)
            })

            // 所有IDepartment实现共用同一种视图类型
            adapter.mViewType = object : MultiTypeAdapter.IViewType {
                // Every IDepartment implementation resolves to the key of IDepartment::class.java,
                // so the single registration below serves all of them. Any other class gets its
                // own identity key.
                override fun getKey(clazz: Class<*>): Int {
                    return if (IDepartment::class.java.isAssignableFrom(clazz))
                        System.identityHashCode(IDepartment::class.java)
                    else
                        System.identityHashCode(clazz)
                }
            }
            // Tapping a group asks the activity's model to descend into that department.
            adapter.register(IDepartment::class.java, GroupType { this@AbstractDisplayFm.pvm.nextLevel(it) })
            adapter.register(ExpandItem.Data::class.java, object : AnkoType<ExpandItem.Data, IComponent<ExpandItem.Data>>() {
                override fun onCreateComponent(parent: ViewGroup): IComponent<ExpandItem.Data> = ExpandItem()
            })
            adapter.register(TitleType.Option::class.java, TitleType())
            adapter.register(SpaceType.Option::class.java, SpaceType())
            // Tapping a staff row opens the business card page with that staff passed as a
            // parcelable.
            adapter.register(HBStaff::class.java, ClerkType {
                ARouter.getInstance().build(ManageCenterConst.BusinessCardConst.URL).withParcelable(KeyConst.KEY_STAFF, it).navigation()
            })

            recyclerView.adapter = adapter

            srl.setOnRefreshListener {
                // Drops the old rows before the view model reloads, so stale items are not mixed
                // with the new first page.
                adapter.data = null
                this@AbstractDisplayFm.onRefresh()
            }
            srl.setOnLoadMoreListener { this@AbstractDisplayFm.onLoad() }

            // The retry callback restarts loading through srl.autoRefresh.
            helper.wrap(viewLifecycleOwner, srl, requireContext(), {
                srl.autoRefresh()
            }, adapter)
            // Only GroupVM exposes insetDataSet, and the smart cast makes it reachable here.
            if (this is GroupVM) {
                insetDataSet.observe(viewLifecycleOwner, Observer {
                    val data = adapter.data as MutableList<Any>?
                    val index = data?.indexOf(it.first) ?: -1
                    if (data != null && index >= 0) {
                        // The pair holds an anchor row and the rows to put in its place. With page
                        // size 20 and an anchor at index 4, a batch of 5 removes the anchor and
                        // fills indices 4–8. A batch of 20 keeps the anchor, which shifts to index
                        // 24. A missing anchor or null data changes nothing.
                        if (it.second.size < helper.mPageSize) {
                            data.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                        data.addAll(index, it.second)
                        adapter.notifyItemRangeInserted(index, it.second.size)
                    }
                })
            }
            hasPermission.observe(viewLifecycleOwner, Observer {
                // A null permission value is stored as false.
                pvm.hasManagePermission.value = it ?: false
            })
        }


        // Triggers the first load when the fragment is created.
        srl.autoRefresh()
    }
}
