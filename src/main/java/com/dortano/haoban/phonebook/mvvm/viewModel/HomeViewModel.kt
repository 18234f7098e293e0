/*
 * Lets the host view hide or show its bottom tab bar by posting UIEvent values through uiEvent.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.HomeModel

class HomeViewModel(application: Application, model: HomeModel) : BaseViewModel<HomeModel>(application, model) {
    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * Each constant names one bottom-tab command, and the view observing uiEvent acts on it.
     */
    enum class UIEvent {
        HIDE_BOTTOM_TAB, SHOW_BOTTOM_TAB
    }

    // 隐藏底部导航
    fun hideBottomTab() {
        uiEvent.value = UIEvent.HIDE_BOTTOM_TAB
    }

    // 展示底部导航
    fun showBottomTab() {
        uiEvent.value = UIEvent.SHOW_BOTTOM_TAB
    }
}
