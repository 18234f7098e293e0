/*
 * Holds the search screen state inside StaffSelectionAct and hands keyword searches to a
 * SearchDelegate.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.delegates.SearchDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

/**
 * 描述：StaffSelectionAct 内搜索的 viewModel
 */
class SelectionSearchViewModel(application: Application, model: ArchitectureModel) : BaseViewModel<ArchitectureModel>(application, model) {
    enum class UIEvent {
        FINISH
    }

    var uiEvent = SingleLiveEvent<UIEvent>()
    /**
     * The delegate shares this view model's dataFlow and model. If it is set to null, search does
     * nothing.
     */
    var searchDelegate: SearchDelegate? = SearchDelegate(this.dataFlow, this.model, this)

    fun finish() {
        // Setting value, not posting, so this must run on the main thread.
        this.uiEvent.value = UIEvent.FINISH
    }

    fun search(keyword: String) {
        searchDelegate?.search(keyword)
    }

}
