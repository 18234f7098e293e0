/*
 * Keeps the state of the shared phonebook screen. The enterprise and the relation, group and
 * member ids are registered with dataFlow under their keys, and the ArchitectureWrapper is built
 * on that same dataFlow. loadFirst reads the current values of the three ids, loads the bread
 * crumbs from the model and hands the result to the wrapper. goToNext then appends deeper levels.
 * finish and backClick both post FINISH for the view to close.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.ArchitectureWrapper
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model.SharedModel
import com.uber.autodispose.AutoDispose

/**
 *    desc   : 同事录主viewmodel
 */
class SharedMainViewModel(application: Application, model: SharedModel) : BaseViewModel<SharedModel>(application, model) {

    var architectureWrapper: ArchitectureWrapper = ArchitectureWrapper.create(dataFlow)
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    var relationId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_RELATION_ID)
    var groupId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_GROUP_ID)
    var memberId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_MEMBER_ID)

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH
    }

    /**
     * Reads architectureWrapper.current on every access, so it follows the wrapper even if the var
     * is reassigned.
     */
    private val current: IArchitecture<*> get() = architectureWrapper.current

    fun loadFirst() {
        // Any id that is still unset is passed on as null. The subscription is scoped to this view
        // model through AutoDispose.
        model
                .loadBreadCrumbs(relationId.value, groupId.value, memberId.value)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // This runs only on success. On error the stack trace is printed and the
                    // wrapper is left as it was.
                    architectureWrapper.initWithShared(it)
                }, Throwable::printStackTrace)
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /**
     *    desc   : 追加下一级架构，如品牌 -> 门店
     */
    fun goToNext(architecture: IArchitecture<*>) {
        architectureWrapper.append(architecture)
    }

    /**
     *    desc   : 回退处理
     */
    fun backClick() {
        // This is the same as finish. Back navigation closes the screen rather than popping a
        // level.
        uiEvent.value = UIEvent.FINISH
    }

}
