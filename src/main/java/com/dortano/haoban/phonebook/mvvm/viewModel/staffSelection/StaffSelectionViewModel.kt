/*
 * Holds the state of a staff selection screen: the incoming option and settings, the brands,
 * stores, groups, departments and staff picked so far in a SelectionGroupCollection, and the staff
 * ids that result. The check overloads change the collection in place and then assign it back to
 * its LiveData so observers are told. In multi-selection mode they then call requestStaffCount,
 * which asks the model for the staff ids the collection covers and writes them to selectedIds.
 * formValidation combines a non-empty rule with limitValidation on those ids. uiEvent carries
 * one-shot navigation events, such as FINISH_SELECT when a radio pick completes.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.SelectionMode
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Target
import com.google.common.base.Preconditions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import timber.log.Timber
import java.util.LinkedList

/**
 * 处理员工选择逻辑
 *
 * Option：传入的选择配置
 * CrumbRequest：面包屑组件需要的数据
 * Settings：内部使用的选择设置
 * SelectionGroupCollection：已选团队的数据模型
 * selectedIds：选择的员工Id列表
 *
 */
class StaffSelectionViewModel(application: Application) : BaseViewModel<ArchitectureMainModel>(
    application,
    ArchitectureMainModel(application)
) {

    /**
     * 面包屑原始数据
     */
    var crumbRequest: MutableLiveData<CrumbRequest> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_CRUMB_REQUEST)

    /**
     * Incoming selection option; isBottomLayoutVisible is true only when its type is
     * Option.TYPE_STAFF.
     */
    var option: MutableLiveData<Option> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_STAFF_OPTION)

    /**
     * 选择的团队map
     */
    var selectionGroupCollection: MutableLiveData<SelectionGroupCollection> = dataFlow.defaultParcelable(KeyConst.KEY_STAFF_SELECTION_LIST)

    /**
     * 封装的配置信息
     */
    var settings: MutableLiveData<Settings> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_STAFF_SELECTION_SETTING)

    /**
     * 选择事件
     */
    var event: MutableLiveData<Int> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_SELECTION_EVENT)

    /**
     * Tests one bit of architectureScope: a scope of 5 (binary 101) gives 5 and 4 = 4, so VISIBLE,
     * while 3 (binary 011) gives 0, so GONE.
     */
    var showContact = Transformations.map(settings) {
        if (it.scope.architectureScope and 4 > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 底部布局是否显示
     */
    val isBottomLayoutVisible: LiveData<Boolean> = Transformations.map(option) { it.type == Option.TYPE_STAFF }

    /**
     * 选择结果的原始数据，只有id列表
     */
    var selectedIds: MutableLiveData<ArrayList<String>> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_SELECTED_IDS)

    /**
     * 表单验证
     */
    var formValidation: MutableLiveData<ValidationResult> = Validation.validation(
        Validation.notEmptyValidation(selectedIds),
        limitValidation()
    )

    var formStatusLiveData: FormStatusLiveData = FormStatusLiveData()

    /**
     * 用于处理view的跳转逻辑
     */
    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    /**
     * Staff ticked one by one, kept apart from selectedIds; isChecked and check(staff, isChecked)
     * read and change this list.
     */
    val mSelectedStaffList: MutableLiveData<List<HBStaff>> = MutableLiveData()

    /**
     * Emits success only when selectedIds holds between 1 and settings.maxSelect entries
     * inclusive. For example, with maxSelect 3, three ids pass and four fail. Either source
     * re-runs the rule. Nothing is emitted while the other value is still null, so the result can
     * stay unset until both settings and selectedIds exist.
     */
    private fun limitValidation(): MutableLiveData<ValidationResult> {

        val mediatorLiveData = MediatorLiveData<ValidationResult>()
        mediatorLiveData.addSource(selectedIds) {
            settings.value?.let { settings ->
                mediatorLiveData.value = if (it != null && it.size > 0 && (this.settings.value != null && it.size <= settings.maxSelect)) {
                    ValidationResult.success()
                } else {
                    ValidationResult.obtain(false, "")
                }
            }
        }

        mediatorLiveData.addSource(settings) {
            val selectedIds: ArrayList<String>? = selectedIds.value
            selectedIds?.let {

                mediatorLiveData.value = if (selectedIds.size > 0 && (settings.value != null && selectedIds.size <= checkNotNull(settings.value).maxSelect)) {
                    ValidationResult.success()
                } else {
                    ValidationResult.obtain(false, "")
                }
            }
        }

        return mediatorLiveData
    }

    /**
     * Re-runs check() whenever settings or the selection collection changes, so the result follows
     * both sources.
     */
    private fun formValidation(): LiveData<ValidationResult> {
        val mediatorLiveData = MediatorLiveData<ValidationResult>()

        mediatorLiveData.addSource(settings) {
            mediatorLiveData.value = this.check()
        }

        mediatorLiveData.addSource(selectionGroupCollection) {
            mediatorLiveData.value = this.check()
        }

        return mediatorLiveData
    }

    val selectedCount = MutableLiveData<Int>()

    /**
     * Starts the count at 0 and sets an empty collection, so the first check call works on an
     * empty collection rather than null.
     */
    init {
        selectedCount.value = 0
        selectionGroupCollection.value = SelectionGroupCollection()
    }

    /**
     * 1. 检查Option相关设置
     * 2. 检查数据模型里面数据
     */
    private fun check(): ValidationResult {

        // Passes as soon as one enabled target kind has a non-empty selection, tested in the order
        // department, store, brand, then staff. Staff passes only while the id count is strictly
        // below maxSelect: with maxSelect 5, four ids pass but five do not. The message "ERROR" is
        // returned only when the collection exists but settings is null.
        selectionGroupCollection.value?.let {

            settings.value?.let { settings ->

                if (this.settings.value != null) {

                    if ((settings.target and Target.DEPARTMENT) > 0 && checkNotNull(selectionGroupCollection.value).organizationDepartments?.isNotEmpty() == true) {
                        return ValidationResult.obtain(true, "")
                    }

                    if ((settings.target and Target.STORE) > 0 && checkNotNull(selectionGroupCollection.value).stores.isNotEmpty()) {
                        return ValidationResult.obtain(true, "")
                    }

                    if ((settings.target and Target.BRAND) > 0 && checkNotNull(selectionGroupCollection.value).brands.isNotEmpty()) {
                        return ValidationResult.obtain(true, "")
                    }

                    if ((settings.target and Target.STAFF) > 0 && selectedIds.value?.isNotEmpty() == true && (selectedIds.value?.size
                                ?: 0) < settings.maxSelect) {
                        return ValidationResult.obtain(true, "")
                    }

                    return ValidationResult.obtain(false, "")

                } else {
                    return ValidationResult.obtain(false, "")
                }
            }

            return ValidationResult.obtain(false, "ERROR")
        }

        return ValidationResult.obtain(false, "")
    }

    /**
     * 设置面包屑数据
     */
    fun selectionArchitecture(crumbRequest: CrumbRequest) {

        this.crumbRequest.value = crumbRequest
    }

    /**
     * Navigation signals sent through the SingleLiveEvent uiEvent for the view to act on.
     */
    enum class UIEvent {
        FINISH, BACK_CLICK, FINISH_SELECT
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /**
     * Matches by id, so a different HBStaff instance with the same id counts as checked.
     */
    fun isChecked(staff: HBStaff): Boolean {

        return mSelectedStaffList.value?.firstOrNull {
            it.id == staff.id
        } != null
    }

    fun check(staff: HBStaff, isChecked: Boolean) {

        // If the current value is absent or is not a MutableList, the safe cast gives null. A new
        // LinkedList is then stored in its place before the add or remove.
        var list = mSelectedStaffList.value as? MutableList<HBStaff>
        if (list == null) {
            list = LinkedList()
            mSelectedStaffList.value = list
        }

        if (isChecked) {
            list.add(staff)
        } else {
            // Removal relies on HBStaff equality, while isChecked compares ids.
            list.remove(staff)
        }

        // update status
        mSelectedStaffList.invalidate()
    }

    /**
     * The enterprise and flag are not stored. The collection is only asserted non-null and
     * assigned back, which notifies observers before the ids are refreshed.
     */
    fun check(enterprise: HBEnterprise, checked: Boolean) {

        val selectionGroupCollection = selectionGroupCollection.value
        Preconditions.checkNotNull(selectionGroupCollection)

        this.selectionGroupCollection.value = selectionGroupCollection

        requestStaffCount()
    }

    /**
     * The collection changes when the target includes brands or the mode is multi-selection. In
     * radio mode with a brand target, the call also ends the selection.
     */
    fun check(brand: HBBrand, checked: Boolean) {

        settings.value?.let { settings ->

            if ((settings.target and Target.BRAND) > 0 || settings.mode == SelectionMode.MODE_MULTI_SELECTION) {

                val selectionGroupCollection = selectionGroupCollection.value
                Preconditions.checkNotNull(selectionGroupCollection)

                // Brands are keyed by brandId, so checking the same brand twice keeps one entry. A
                // null brandId throws here on check but is passed through as is on uncheck.
                if (checked) {
                    selectionGroupCollection?.brands?.apply {
                        put(brand.brandId!!, brand)
                    }
                } else {
                    selectionGroupCollection?.brands?.apply {
                        remove(brand.brandId)
                    }
                }
                // Assigning the same mutated instance back is what makes LiveData observers see
                // the change.
                this.selectionGroupCollection.value = selectionGroupCollection
            }

            if (settings.mode == SelectionMode.MODE_RADIO && (settings.target and Target.BRAND) > 0) {
                uiEvent.value = UIEvent.FINISH_SELECT
            }

            // 多选模式下刷新选中的人员ID
            if (settings.mode == SelectionMode.MODE_MULTI_SELECTION) {

                // Staff ids are fetched only in multi-selection mode; radio picks finish instead.
                requestStaffCount()
            }
        }
    }

    /**
     * Same flow as the brand overload, keyed by storeId into stores; it finishes in radio mode
     * only when the target includes stores.
     */
    fun check(store: HBStore, checked: Boolean) {

        settings.value?.let { settings ->

            if ((settings.target and Target.STORE) > 0 || settings.mode == SelectionMode.MODE_MULTI_SELECTION) {

                val selectionGroupCollection = selectionGroupCollection.value
                Preconditions.checkNotNull(selectionGroupCollection)

                if (checked) {
                    selectionGroupCollection?.stores?.apply {
                        put(store.storeId!!, store)
                    }
                } else {
                    selectionGroupCollection?.stores?.apply {
                        remove(store.storeId)
                    }
                }
                this.selectionGroupCollection.value = selectionGroupCollection
            }

            if (this.settings.value?.mode == SelectionMode.MODE_RADIO && (settings.target and Target.STORE) > 0) {
                uiEvent.value = UIEvent.FINISH_SELECT
            }

            if (this.settings.value?.mode == SelectionMode.MODE_MULTI_SELECTION) {

                requestStaffCount()
            }
        }
    }

    /**
     * Groups go into storeGroups keyed by departmentId, with no non-null assertion on the
     * collection. A null collection is then skipped by the safe calls.
     */
    fun check(department: HBGroup, checked: Boolean) {

        Timber.d("target group")

        settings.value?.let { settings ->

            if ((settings.target and Target.GROUP) > 0 || settings.mode == SelectionMode.MODE_MULTI_SELECTION) {

                val selectionGroupCollection = selectionGroupCollection.value
                if (checked) {
                    selectionGroupCollection?.storeGroups?.apply {
                        put(department.departmentId, department)
                    }
                } else {
                    selectionGroupCollection?.storeGroups?.apply {
                        remove(department.departmentId)
                    }
                }
                this.selectionGroupCollection.value = selectionGroupCollection
            }

            if (this.settings.value?.mode == SelectionMode.MODE_RADIO && (settings.target and Target.GROUP) > 0) {
                uiEvent.value = UIEvent.FINISH_SELECT
            }

            if (this.settings.value?.mode == SelectionMode.MODE_MULTI_SELECTION) {

                requestStaffCount()
            }
        }
    }

    /**
     * Same flow as the other group overloads, using organizationDepartments keyed by departmentId.
     * This is the map that check() tests for the department target.
     */
    fun check(department: HBDepartment, checked: Boolean) {

        settings.value?.let { settings ->

            if ((settings.target and Target.DEPARTMENT) > 0 || settings.mode == SelectionMode.MODE_MULTI_SELECTION) {

                val selectionGroupCollection = selectionGroupCollection.value

                if (checked) {
                    selectionGroupCollection?.organizationDepartments?.apply {
                        put(department.departmentId!!, department)
                    }
                } else {
                    selectionGroupCollection?.organizationDepartments?.apply {
                        remove(department.departmentId)
                    }
                }
                this.selectionGroupCollection.value = selectionGroupCollection
            }

            if (this.settings.value?.mode == SelectionMode.MODE_RADIO && (settings.target and Target.DEPARTMENT) > 0) {
                uiEvent.value = UIEvent.FINISH_SELECT
            }

            if (this.settings.value?.mode == SelectionMode.MODE_MULTI_SELECTION) {

                requestStaffCount()
            }
        }
    }

    /**
     * Unlike the group overloads, this ignores settings and always updates organizationStaffs,
     * keyed by staffId. requestStaffCount still fetches only in multi-selection mode.
     */
    fun checkOrganizationStaff(staff: HBStaff, checked: Boolean) {

        selectionGroupCollection.value.let { collection ->

            if (checked) {
                collection?.organizationStaffs?.apply {
                    put(staff.staffId!!, staff)
                }
            } else {
                collection?.organizationStaffs?.apply {
                    remove(staff.staffId)
                }
            }
            this.selectionGroupCollection.value = collection

        }

        requestStaffCount()
    }

    /**
     * Same as checkOrganizationStaff but for storeStaffs. The collection is asserted non-null
     * before it is changed.
     */
    fun checkStoreStaff(staff: HBStaff, checked: Boolean) {

        selectionGroupCollection.value.run {

            Preconditions.checkNotNull(this)

            if (checked) {
                this?.storeStaffs?.apply {
                    put(staff.staffId!!, staff)
                }
            } else {
                this?.storeStaffs?.apply {
                    remove(staff.staffId)
                }
            }
            selectionGroupCollection.value = this
        }

        requestStaffCount()
    }

    /**
     * Emits FINISH_SELECT only when an event value was passed in.
     */
    fun selectionEvent() {
        event.value?.let {
            uiEvent.value = UIEvent.FINISH_SELECT
        }
    }

    fun radioFinish() {

    }

    val invalidate = MutableLiveData<Boolean>()

    /*
    * 请求实时的人员ID列表
    * */
    private fun requestStaffCount() {

        // Does nothing unless the mode is multi-selection.
        val settings = settings.value
        if (settings?.mode == SelectionMode.MODE_MULTI_SELECTION) {

            // The subscription is tied to this ViewModel's scope through AutoDispose, so it is
            // dropped when that scope ends.
            model.loadSelectionIds(selectionGroupCollection.value)
                    .`as`(AutoDispose.autoDisposable<List<String>>(this as ScopeProvider))
                    .subscribe({
                        // Replaces selectedIds, which re-runs both the non-empty rule and
                        // limitValidation.
                        this.selectedIds.value = it as ArrayList<String>
                    }, {
                        it.printStackTrace()
                        // On failure the ids become an empty list. That fails the non-empty rule,
                        // so the form is invalid until a later request succeeds.
                        this.selectedIds.value = ArrayList()
                    })
        }
    }
}
