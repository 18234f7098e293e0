/*
 * Exposes a staff list and a shared-entity list bound through dataFlow by KeyConst keys, and emits
 * a FINISH event when finish is called.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.SearchStaffDetailModel
import java.util.ArrayList

class SearchStaffDetailViewModel(application: Application, model: SearchStaffDetailModel
): BaseViewModel<SearchStaffDetailModel>(application, model) {

    var uiEvent = SingleLiveEvent<UIEvent>()
    /**
     * Unlike the other view models in this package, both lists use saveAndTransferSerializable
     * rather than defaultSerializable, and no initial value is assigned here.
     */
    var staffList = dataFlow.saveAndTransferSerializable<ArrayList<HBStaff>>(KeyConst.KEY_STAFF_LIST)
    var shareList = dataFlow.saveAndTransferSerializable<ArrayList<SharedEntity>>(KeyConst.KEY_SHARED_LIST)

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {FINISH}
}
