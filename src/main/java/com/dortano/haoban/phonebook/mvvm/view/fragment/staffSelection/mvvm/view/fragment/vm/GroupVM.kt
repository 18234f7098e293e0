/*
 * Backs a selection list for one breadcrumb node. On refresh it resets the page counters, picks a
 * loader from the option's mode flags, and builds one row list of groups, stores and staff, with
 * spacer rows between non-empty sections. Store and staff requests are paged. When a first page
 * comes back full, an expand row is appended whose callback fetches the next page and emits it
 * through insetDataSet, paired with that row. The page counters are shared by the first load and
 * these follow-up loads, and advance only after a full page; a loading flag per kind blocks a
 * second fetch while one is running.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.ExpandItem
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.page.pageListSubscribe
import com.dortano.haoban.phonebook.mvvm.view.activity.GroupManagementActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.util.LinkedList

/**
 * Every request is scoped to enterprise.enterpriseId and crumb.id, so one instance serves a single
 * breadcrumb node.
 */
class GroupVM(
    enterprise: HBEnterprise,
    option: Option,
    crumb: BreadCrumb,
    application: Application
) : AbstractComponentVm(
    enterprise,
    option,
    crumb,
    application
) {
    /**
     * Set when an expand row starts fetching and cleared in doOnEvent on success or error, so taps
     * during a running request are ignored.
     */
    private var isStaffLoading: Boolean = false
    private var isStoreLoading: Boolean = false

    /**
     * Null until a first page comes back full. The fetch callback reads the field again so that
     * the result is paired with the row currently stored.
     */
    var staffEp: ExpandItem.Data? = null
    var storeEp: ExpandItem.Data? = null

    /**
     * Next 1-based page to request. A refresh resets it to 1, and storeReq or staffsReq advance it
     * only after a full page: with page size 20, a 20-row first page moves it to 2.
     */
    var mCurrentStorePage: Int = 1
    var mCurrentStaffPage: Int = 1

    override fun openManage(context: FragmentActivity) {
        GroupManagementActivity.start(
            ActivityNavigator(context),
            enterprise,
            crumb
        )
    }

    init {
        // Set false at construction; further store and staff pages are fetched through the expand
        // rows built below.
        hasPageFunction.value = false
    }

    /**
     * Matches only an HBGroup whose departmentId equals this node's crumb id; every other type
     * returns false.
     */
    override fun isSame(item: Any): Boolean {
        if (item !is HBGroup) {
            return false
        }

        return item.departmentId == crumb.id
    }

    /**
     * Emits the tapped expand row together with the next page it fetched. A failed fetch gives a
     * null list, so nothing is emitted for it.
     */
    val insetDataSet = MutableLiveData<Pair<ExpandItem.Data, List<Any>>>()

    override fun onLoad() {
    }

    override fun onRefreshInternal() {

        helper.doRefresh {
            // The counters are reset before any request is built, because storeReq and staffsReq
            // read them at call time.
            mCurrentStorePage = 1
            mCurrentStaffPage = 1
            // The first matching branch wins, so the wider combinations are checked before the
            // single flags. If no branch matches, nothing is loaded.
            when {
                with(Mode) { option.mode contain (STORE or STAFF or GROUP) } -> {
                    // 群组 + 门店 + 员工
                    loadGroupAndStoresAndStaffs()
                }
                with(Mode) { option.mode contain (STORE or GROUP) } -> {
                    // 群组 + 门店
                    loadGroupAndStores()
                }
                with(Mode) { option.mode contain GROUP } -> {
                    // 群组
                    loadGroup()
                }
                with(Mode) { option.mode contain STORE } -> {
                    // 门店
                    loadStore()
                }
                with(Mode) { option.mode contain STAFF } -> {
                    // 员工
                    loadStaff()
                }
            }


        }
    }

    private fun loadStaff() {
        staffsReq()
            .map<List<Any>> { staffs ->
                val items = LinkedList<Any>()
                items.addAll(staffs)
                // A page exactly as long as the page size means more rows may follow, so an expand
                // row is added; a shorter page ends the list. The callback reuses staffsReq, whose
                // counter this first load has already advanced, so the first tap asks for page 2.
                if (staffs.size == helper.mPageSize) {
                    staffEp = ExpandItem.Data {
                        if (!isStaffLoading) {
                            isStaffLoading = true
                            staffsReq()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnEvent { list, ex ->
                                    isStaffLoading = false
                                    val ep = staffEp
                                    if (ep != null && list != null) {
                                        insetDataSet.updateValue(Pair(ep, list))
                                    }
                                }.fullSubscribe()
                        }
                    }
                    // The expand row follows the staff rows and is the row later pages are paired
                    // with in insetDataSet.
                    items.add(staffEp!!)
                }
                items
            }
            .bindState(helper.mRefreshState)
            .pageListSubscribe(helper)

    }

    private fun loadStore() {
        storeReq()
            .map<List<Any>> { stores ->
                val items = LinkedList<Any>()
                items.addAll(stores)
                // Same rule as for staff: only a full first page gets an expand row, and that
                // row's callback calls storeReq for the next page.
                if (stores.size == helper.mPageSize) {
                    storeEp = ExpandItem.Data {
                        if (!isStoreLoading) {
                            isStoreLoading = true
                            storeReq()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnEvent { t, ex ->
                                    isStoreLoading = false
                                    val ep = storeEp
                                    if (ep != null && t != null) {
                                        insetDataSet.updateValue(Pair(ep, t))
                                    }
                                }
                                .fullSubscribe()
                        }
                    }
                    items.add(storeEp!!)
                }
                items
            }
            .bindState(helper.mRefreshState)
            .pageListSubscribe(helper)

    }

    private fun loadGroupAndStoresAndStaffs() {
        // Single.zip combines the results only when all three requests succeed; an error from any
        // one of them fails the combined Single.
        Single.zip(
            groupReq(),
            storeReq(),
            staffsReq(),
            Function3<List<HBGroup>, List<HBStore>, List<HBStaff>, List<Any>> { group: List<HBGroup>, stores: List<HBStore>, satffs: List<HBStaff> ->
                val items = LinkedList<Any>()

                if (group.isNotEmpty()) {
                    items.addAll(group)
                }

                // A spacer row goes in only when an earlier section added rows, so an empty group
                // list leaves no leading gap.
                if (stores.isNotEmpty()) {
                    if (items.isNotEmpty()) {
                        items.add(SpaceType.Option())
                    }

                    items.addAll(stores)

                    // Store paging works as in loadStore; the expand row sits at the end of the
                    // store section, before any staff rows.
                    if (stores.size == helper.mPageSize) {
                        storeEp = ExpandItem.Data {
                            if (!isStoreLoading) {
                                isStoreLoading = true
                                storeReq()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnEvent { t, ex ->
                                        isStoreLoading = false
                                        val ep = storeEp
                                        if (ep != null && t != null) {
                                            insetDataSet.updateValue(Pair(ep, t))
                                        }
                                    }
                                    .fullSubscribe()
                            }
                        }
                        items.add(storeEp!!)
                    }
                }

                if (satffs.isNotEmpty()) {
                    if (items.isNotEmpty()) {
                        items.add(SpaceType.Option())
                    }

                    items.addAll(satffs)

                    // Staff paging works as in loadStaff; this expand row closes the list.
                    if (satffs.size == helper.mPageSize) {
                        staffEp = ExpandItem.Data {
                            if (!isStaffLoading) {
                                isStaffLoading = true
                                staffsReq()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnEvent { t, ex ->
                                        isStaffLoading = false
                                        val ep = staffEp
                                        if (ep != null && t != null) {
                                            insetDataSet.updateValue(Pair(ep, t))
                                        }
                                    }
                                    .fullSubscribe()
                            }
                        }

                        items.add(staffEp!!)
                    }
                }


                items
            }
        )
            .bindState(helper.mRefreshState)
            .pageListSubscribe(helper)
    }

    private fun loadGroupAndStores() {
        // Same layout as the three-way load, without the staff section.
        Single.zip(
            groupReq(),
            storeReq(),
            BiFunction<List<HBGroup>, List<HBStore>, List<Any>> { t1: List<HBGroup>, t2: List<HBStore> ->
                val items = LinkedList<Any>()

                if (t1.isNotEmpty()) {
                    items.addAll(t1)
                }

                if (t2.isNotEmpty()) {
                    if (items.isNotEmpty()) {
                        items.add(SpaceType.Option())
                    }

                    items.addAll(t2)

                    if (t2.size == helper.mPageSize) {
                        storeEp = ExpandItem.Data {
                            if (!isStoreLoading) {
                                isStoreLoading = true
                                storeReq()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnEvent { t, ex ->
                                        isStoreLoading = false
                                        val ep = storeEp
                                        if (ep != null && t != null) {
                                            insetDataSet.updateValue(Pair(ep, t))
                                        }
                                    }
                                    .fullSubscribe()
                            }
                        }

                        items.add(storeEp!!)
                    }
                }
                items
            }
        )
            .bindState(helper.mRefreshState)
            .pageListSubscribe(helper)

    }

    private fun loadGroup() {
        // Groups are not paged here, so no expand row is built.
        groupReq()
            .bindState(helper.mRefreshState)
            .pageListSubscribe(helper)

    }

    /**
     * Returns the node's child groups, or an empty list when groupList is null. On success, a
     * separate check runs and sets hasPermission true only when the group has operate permission
     * and that check returns false. The group list does not wait for it.
     */
    private fun groupReq(): Single<List<HBGroup>> =
        am.loadStoreGroups(enterprise.enterpriseId, crumb.id)
            .doOnSuccess {
                am.checkGicRelated(crumb.id, enterprise.enterpriseId)
                    .fullSubscribe { related ->
                        hasPermission.updateValue(
                            it.group?.hasOperatePermission() == true && !related
                        )
                    }
            }
            .map { it.groupList ?: emptyList() }

    /**
     * Runs on the io scheduler. toSingle with a default Page turns an empty source into an empty
     * list rather than an error.
     */
    fun storeReq(): Single<List<HBStore>> {
        return am.loadStoreArchitectureStores(
            enterprise.enterpriseId,
            crumb.id,
            mCurrentStorePage,
            helper.mPageSize
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .toSingle(
                Page<HBStore>().apply {
                    // A fresh Page whose list is null gets an empty list here.
                    list = list ?: emptyList()
                }
            )
            .map { it.list ?: emptyList() }
            .doOnSuccess {
                // With page size 20, a 20-row page advances the counter. A 7-row page leaves it
                // unchanged, so a later call asks for the same page again.
                if (it.size >= helper.mPageSize) {
                    mCurrentStorePage += 1
                }
            }

    }

    /**
     * Unlike storeReq, the default is applied after the counter step, so an empty source returns
     * an empty list and never touches mCurrentStaffPage.
     */
    fun staffsReq(): Single<List<HBStaff>> {
        return am.loadOrganizationArchitectureStaffs(
            enterprise.enterpriseId,
            crumb.id,
            mCurrentStaffPage,
            helper.mPageSize
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { p ->
                p.list ?: emptyList()
            }
            .doOnSuccess {
                if (it.size >= helper.mPageSize) {
                    mCurrentStaffPage += 1
                }
            }
            .toSingle(emptyList())
    }
}
