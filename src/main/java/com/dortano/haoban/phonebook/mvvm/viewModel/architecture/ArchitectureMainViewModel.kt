/*
 * Holds the state of a screen that browses an enterprise's organisation levels and the user's
 * roles, and decides whether editing is allowed. The enterprise, crumb id, crumb type and manage
 * mode are saved and carried through dataFlow. loadFirst sends them to the model and seeds
 * architectureWrapper with the returned breadcrumbs, and goToNext appends deeper levels. One-shot
 * UIEvent values carry screen actions, and startToManage publishes the deepest level.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.architecture

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.Role
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.ArchitectureWrapper
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel
import com.uber.autodispose.AutoDispose
import java.util.ArrayList

class ArchitectureMainViewModel(
        application: Application,
        model: ArchitectureMainModel
) : BaseViewModel<ArchitectureMainModel>(
        application,
        model
) {
    enum class UIEvent {
        FINISH,
        ENTERPRISE_MANAGEMENT,
        STORE_MANAGEMENT,
    }

    var architectureWrapper = ArchitectureWrapper.create(dataFlow)

    /**
     * Passed to loadFirst, so it should be set before that call; a missing value is forwarded as
     * null.
     */
    var enterprise = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)

    var crumbId = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_BREAD_CRUMB_ID)

    var crumbType = dataFlow.saveAndTransferSerializable<Int>(KeyConst.KEY_BREAD_CRUMB_TYPE)

    var roleList = MutableLiveData<ArrayList<Role>>()

    /**
     * Read only inside the isEditMode mapping, so changing it alone does not make isEditMode emit
     * again.
     */
    var manageMode =
            dataFlow.saveAndTransferSerializable<Boolean>(KeyConst.KEY_MANAGE_MODE)

    var uiEvent = SingleLiveEvent<UIEvent>()

    val isManager = MutableLiveData<Boolean>()

    val startToManage = MutableLiveData<IArchitecture<*>>()

    // Editing is allowed in manage mode or when the user is not a manager
    val isEditMode: LiveData<Boolean> = Transformations.map(isManager) { isManager ->
        manageMode.value == true || isManager == false
    }

    /**
     * Seeding false makes isEditMode emit true once observed, whatever manageMode holds.
     */
    init {
        isManager.value = false
    }

    private val current
        get() = architectureWrapper.current

    /**
     * On failure the error is only printed and the wrapper keeps its previous levels.
     */
    fun loadFirst() {
        model.loadBreadCrumbs(
                enterpriseId = enterprise.value?.enterpriseId,
                id = crumbId.value,
                type = crumbType.value
        )
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ crumbs ->
                    architectureWrapper.initWith(crumbs)
                }, { e ->
                    e.printStackTrace()
                })
    }

    fun backClick() {
        // postValue can be called from any thread but delivers later, unlike finish, which sets
        // the value directly.
        uiEvent.postValue(UIEvent.FINISH)
    }

    fun goToNext(architecture: IArchitecture<*>) {
        architectureWrapper.append(architecture)
    }

    fun userInfo() {
        model.userInfo()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ data ->
                    roleList.value = ArrayList(data.roleList)
                }, { e ->
                    e.printStackTrace()
                })
    }

    fun startToManage() {
        // Null when the wrapper holds no levels yet.
        startToManage.value = architectureWrapper.architectures.value?.lastOrNull()
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }
}
