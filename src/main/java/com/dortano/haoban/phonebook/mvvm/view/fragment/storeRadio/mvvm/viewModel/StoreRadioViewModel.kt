/*
 * Shared by the picker's outer fragment and its levels. goToNext grows dataList, the chain of
 * level entities, and subToIndex cuts it back. storeResult carries the chosen store, and backClick
 * sends FINISH through uiEvent.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.storeRadio.StoreRadioModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment
import java.util.Objects

/**
 * - @description   门店单选模块最外层Fragment用于Fragment之间互相调用的ViewModel
 */
class StoreRadioViewModel(application: Application, model: StoreRadioModel) :
        BaseViewModel<StoreRadioModel>(application, model) {

    /**
     * 导航至下一层需要的数据实体
     */
    var dataList =
            SingleLiveEvent<MutableList<AbstractStoreRadioFragment.IStoreRadio>>()

    /**
     * 选择器选中的结果
     */
    var storeResult =
            SingleLiveEvent<HBStore>()

    /**
     * UI事件
     */
    var uiEvent =
            SingleLiveEvent<UIEvent>()

    fun backClick() {
        uiEvent.value = UIEvent.FINISH
    }

    fun init() {

    }

    /**
     * Keeps entries 0 through index: with four entries and index 1, two remain. index must be
     * below the size, and the kept list is a view backed by the old one.
     */
    fun subToIndex(index: Int) {
        val dataList = dataList.value?.subList(0, index +1)
        this.dataList.postValue(dataList)
    }

    /**
     * Appends in place and re-posts the same list. requireNonNull throws if no list is set, so
     * dataList must hold a list before the first call.
     */
    fun goToNext(architecture: AbstractStoreRadioFragment.IStoreRadio) {
        val data = dataList.value
        Objects.requireNonNull(data)
        data?.add(architecture)
        dataList.postValue(data)
    }

    fun setResult(store: HBStore) {
        storeResult.setValue(store)
    }

    enum class UIEvent { FINISH }
}
