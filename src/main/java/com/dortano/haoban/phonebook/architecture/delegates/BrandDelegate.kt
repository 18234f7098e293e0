/*
 * Exposes a brand's store architecture to the UI as LiveData: a paged list of stores and a list of
 * store groups, both fetched through ArchitectureModel. The enterprise and brand come from
 * DataFlowHelper under KeyConst keys. Every request reads their current values, so both must hold
 * values before stores or groups are loaded. Subscriptions are tied to the given ScopeProvider,
 * and failures are only printed.
 */
package com.dortano.haoban.phonebook.architecture.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.annimon.stream.function.Function
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.google.common.base.Preconditions
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.autoDisposable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BrandDelegate(dataFlow: DataFlowHelper,
                    private val mModel: ArchitectureModel,
                    private val sc: ScopeProvider) {

    var groupListLiveData: MutableLiveData<List<HBGroup>> = MutableLiveData()
    /**
     * This is built during construction, before enterprise and brand below are assigned; the store
     * loader reads those two only when it runs, not here.
     */
    var storePage: LiveData<PagedList<GroupVO<HBStore>>> = loadStorePage()

    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    var brand: LiveData<HBBrand> = dataFlow.saveAndTransferParcelable<HBBrand>(KeyConst.KEY_BRAND)

    private fun loadStorePageSingle(page: Int, pageSize: Int): SingleSubscribeProxy<Page<GroupVO<HBStore>>> {

        // Throws a NullPointerException early if either value is unset, rather than passing null
        // ids on to the model.
        Preconditions.checkNotNull(brand.value)
        Preconditions.checkNotNull(enterprise.value)

        // Converts each Page<HBStore> with toVO, using GroupVO.from as the per-item mapper, then
        // binds the resulting Single to the scope.
        return mModel.loadStoreArchitectureStores(enterprise.value?.enterpriseId, brand.value?.brandId, page, pageSize)
                .map { hbStorePage: Page<HBStore> -> hbStorePage.toVO(Function<HBStore, GroupVO<HBStore>> { GroupVO.from(it) }) }
                .doOnError {
                    it.printStackTrace()
                }
                .toSingle()
                .autoDisposable(sc)
    }

    fun loadStorePage(): LiveData<PagedList<GroupVO<HBStore>>> {
        // The 5 passed to the builder is the page size.
        return LivePagedListBuilder(object : DataSource.Factory<Int, GroupVO<HBStore>>() {
            override fun create(): DataSource<Int, GroupVO<HBStore>> {
                // Each create() call makes a fresh data source that is given loadStorePageSingle
                // as its page loader.
                return HBPagingDataSource(this@BrandDelegate::loadStorePageSingle)
            }
        }, 5).build()
    }


    fun loadGroupList() {
        // Uses the brand's groupId, not its brandId, as the group key; neither value is
        // null-checked here.
        mModel.loadStoreGroups(enterprise.value?.enterpriseId, brand.value?.groupId)
                .map { it.groupList.orEmpty() }
                .autoDisposable(sc)
                .subscribe(object : SingleObserver<List<HBGroup>> {
                    override fun onSuccess(brands: List<HBGroup>) {
                        // postValue lets the result be delivered from any thread; a missing group
                        // list arrives as an empty list.
                        groupListLiveData.postValue(brands)
                    }

                    override fun onError(e: Throwable) {
                        // On failure, groupListLiveData keeps whatever value it held before.
                        e.printStackTrace()
                    }

                    // Nothing is stored, because autoDisposable handles disposal.
                    override fun onSubscribe(d: Disposable) {

                    }

                })
    }
}
