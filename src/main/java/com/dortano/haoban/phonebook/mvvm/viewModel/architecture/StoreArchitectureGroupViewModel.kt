/*
 * Drives a screen that lists one architecture group's child groups and stores within an
 * enterprise. The enterprise and group come from saved parcelable values, and every request reads
 * their current ids, so those values must be set before a refresh or load. A refresh pairs the
 * group query with the first store page and posts one mixed list to mDataList, while a load-more
 * posts only stores. PageHelper2 supplies the page counters and the refresh and load states. A
 * separate path builds store view objects page by page through HBPagingDataSource.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.architecture

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.repository.http.Status
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.api.response.GroupListResponse
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

@SuppressLint("CheckResult,AutoDispose")
class StoreArchitectureGroupViewModel(application: Application) :
    BaseViewModel<ArchitectureModel>(application, ArchitectureModel(application)) {

    /**
     * Requests read enterpriseId from the current value, so when nothing is held, null is passed
     * to the model.
     */
    var enterprise: LiveData<HBEnterprise> =
        dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var group: LiveData<HBGroup> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_GROUP)

    var groupListLiveData: MutableLiveData<List<HBGroup>> = MutableLiveData()

    /**
     * Built once at construction; each page request reads the enterprise and group values at the
     * time it runs.
     */
    var storePage: LiveData<PagedList<StoreVO<HBStore>>> = loadStorePage()

    var status: SingleLiveEvent<Status> = SingleLiveEvent()

    var enableManage: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var pageStatusLiveData: PageStatusLiveData = PageStatusLiveData()

    init {
        // Management starts out enabled; postValue hands the value over asynchronously rather than
        // setting it on the spot.
        enableManage.postValue(true)
    }

    /**
     * 数据列表
     */
    val mDataList: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * 当前架构群组信息
     */
    val mCurrentGroup: MutableLiveData<HBGroup> = MutableLiveData()

    /**
     * 品牌是否已关联GIC
     */
    val isGicRelated: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 页面帮助类
     */
    val helper: PageHelper2 = PageHelper2()

    /**
     * 刷新
     */
    fun onRefresh(isEdit: Boolean) {
        helper.doRefresh {
            // 群组和门店列表一起请求
            val single = Single.zip(
                model.loadStoreGroups(enterprise.value?.enterpriseId, group.value?.departmentId)
                    .doOnSuccess {
                        // The current group is published whether or not a GIC check follows.
                        mCurrentGroup.postValue(it.group)
                        val brandId = it.group?.brandId
                        // 如果是编辑模式且brandId不为空，则校验品牌是否关联GIC
                        if (isEdit && !brandId.isNullOrEmpty()) {
                            // The check runs only in edit mode with a non-empty brand id, so
                            // isGicRelated keeps its previous value otherwise.
                            checkGicRelated(brandId)
                        }
                    },
                loadRequest(),
                BiFunction<GroupListResponse, List<HBStore>, LinkedList<Any>> { t1, t2 ->
                    return@BiFunction LinkedList<Any>().apply {
                        // 添加群组
                        val groupList = t1.groupList
                        // A null or empty group list adds nothing, so the result may hold stores
                        // alone.
                        if (!groupList.isNullOrEmpty()) {
                            addAll(groupList)
                        }

                        // 添加门店
                        if (t2.isNotEmpty()) {
                            // 如果有群组，则添加分隔线
                            if (isNotEmpty()) {
                                // The separator only goes between groups and stores; for example,
                                // 2 groups and 3 stores give 6 items, while 0 groups and 3 stores
                                // give 3.
                                add(SpaceType.Option())
                            }
                            addAll(t2)
                        }
                    }
                }
            )

            // 绑定刷新状态并发布数据
            single.bindState(helper.mRefreshState, helper.mPageSize)
                .subscribe(helper.getSingleObserver { mDataList.postValue(it) })
        }
    }

    /**
     * 加载架构组织下的门店列表
     */
    private fun loadRequest(): Single<List<HBStore>> {
        // When the response has no list, or the source finishes without a value, an empty list is
        // emitted instead, so the zip in onRefresh still produces a result.
        return model.loadStoreArchitectureStores(
            enterprise.value?.enterpriseId,
            group.value?.departmentId,
            helper.mCurrentPage,
            helper.mPageSize
        )
            .map { it.list ?: emptyList() }
            .toSingle(listOf())
            .subscribeOn(Schedulers.io())
    }

    /**
     * 加载更多
     */
    fun onLoad() {
        // 配合分页帮助类的Observer加载更多
        val single = loadRequest()
        // Uses helper.mCurrentPage, and mDataList receives only this page's stores, without any
        // groups or separator.
        single.bindState(helper.mLoadState, helper.mPageSize)
            .subscribe(helper.getSingleObserver { mDataList.postValue(it) })
    }

    /**
     * 提供分页数据源
     */
    var dataSource: HBPagingDataSource<StoreVO<HBStore>>? = null

    /**
     * 分页加载
     */
    private fun loadStorePageSingle(
        page: Int,
        itemCount: Int
    ): SingleSubscribeProxy<Page<StoreVO<HBStore>>> {
        // Each store is wrapped as a StoreVO. toSingle has no default here, so an empty result
        // becomes an error. The subscription is tied to this view model through AutoDispose.
        return model.loadStoreArchitectureStores(
            enterprise.value?.enterpriseId,
            group.value?.departmentId,
            page,
            itemCount
        )
            .map { it.toVO { StoreVO.from(it) } }
            .doOnError { it.printStackTrace() }
            .toSingle()
            .`as`(AutoDispose.autoDisposable(this))
    }

    /**
     * 获取分页数据
     */
    fun loadStorePage(): LiveData<PagedList<StoreVO<HBStore>>> {
        // Each page requests 5 items.
        return LivePagedListBuilder<Int, StoreVO<HBStore>>(
            object : DataSource.Factory<Int, StoreVO<HBStore>>() {
                override fun create(): DataSource<Int, StoreVO<HBStore>> {
                    // Every new data source replaces dataSource, so the field always points to the
                    // most recently created one.
                    return HBPagingDataSource({ page, itemCount -> loadStorePageSingle(page, itemCount) })
                        .also { dataSource = it }
                }
            },
            5
        ).build()
    }

    /**
     * 校验品牌是否已关联GIC
     */
    private fun checkGicRelated(brandId: String) {
        // The result goes to isGicRelated, and the current enterpriseId is sent along with the
        // brand id.
        model.checkGicRelated(brandId, enterprise.value?.enterpriseId).fullSubscribe {
            isGicRelated.value = it
        }
    }

}
