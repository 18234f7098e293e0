/*
 * Loads the shared groups for one relation id and exposes them as two LiveData lists, organization
 * groups and store groups, each mapped to GroupVO. The relation id is taken from dataFlow under
 * KEY_RELATION_ID when the view model is built. The request is tied to this view model through
 * AutoDispose. finish() sends a one-shot FINISH event through uiEvent.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.api.response.SharedGroupResponse
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model.SharedModel
import com.uber.autodispose.AutoDispose

class SharedEnterpriseViewModel(application: Application, model: SharedModel)
    : BaseViewModel<SharedModel>(application, model) {

    var organizationGroups = MutableLiveData<List<GroupVO<SharedGroup>>>()
    var storeGroups = MutableLiveData<List<GroupVO<SharedGroup>>>()

    private val relationId = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_RELATION_ID)

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent{
        FINISH
    }

    fun loadData() {
        model.loadGroupByRelationId(relationId.value)
                .`as`(AutoDispose.autoDisposable<SharedGroupResponse>(this))
                .subscribe({
                    // If the response holds a null group list, the LiveData is set to null, not to
                    // an empty list.
                    organizationGroups.value = it.organizationGroup?.map {
                        GroupVO.from(it)
                    }
                    storeGroups.value  = it.storeGroup?.map{
                        GroupVO.from(it)
                    }
                }, {
                    // Errors are only printed, so both lists keep their previous values.
                    it.printStackTrace()
                })
    }
}
