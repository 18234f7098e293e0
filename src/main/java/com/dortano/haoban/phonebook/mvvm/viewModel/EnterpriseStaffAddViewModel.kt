/*
 * Holds the form for adding enterprise staff one at a time. Name, region code and phone number
 * live in dataFlow-backed LiveData and are validated into formValidation. On save, the entry goes
 * into staffList and the fields are reset. The view then receives CLEAR or FINISH through uiEvent,
 * so it can keep entering staff or close.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.common.validation.Validation
import com.dortano.haoban.common.validation.ValidationResult
import com.dortano.haoban.phonebook.mvvm.model.EnterpriseStaffAddModel
import kotlin.Pair

class EnterpriseStaffAddViewModel(
        application: Application,
        model: EnterpriseStaffAddModel
) : BaseViewModel<EnterpriseStaffAddModel>(application, model) {

    var staffName: MutableLiveData<String> = dataFlow.defaultSerializable(KeyConst.KEY_STAFF_NAME)
    var phoneRegion: MutableLiveData<String> = dataFlow.superSerializable<String>(KeyConst.KEY_PHONE_REGION, 101)

    var phoneNumber: MutableLiveData<String> = dataFlow.defaultSerializable(KeyConst.KEY_PHONE_NUMBER)

    var phoneValidation: MutableLiveData<ValidationResult> = Validation.validatePhoneNumber(phoneRegion, phoneNumber)

    var staffValidation: LiveData<ValidationResult> = Validation.staffValidation(staffName)

    /**
     * Built from both the phone and the name results, so the form's state depends on both
     * sub-validations.
     */
    var formValidation: LiveData<ValidationResult> = Validation.validation(phoneValidation, staffValidation)

    // [(手机号码，(姓名，手机国家代码))]
    val staffList = MutableLiveData<HashMap<String, Pair<String, String?>>>()

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    enum class UIEvent {
        FINISH,
        SELECT_REGION,
        CLEAR
    }

    /**
     * Sets the default region code "86", replacing whatever value dataFlow restored.
     */
    fun init() {
        phoneRegion.value = "86"
    }

    /**
     * The region is set at once, but the number and name are posted, so they reach observers on a
     * later main-thread pass.
     */
    fun clean() {
        phoneRegion.value = "86"
        phoneNumber.postValue("")
        staffName.postValue("")
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun selectRegion() {
        uiEvent.value = UIEvent.SELECT_REGION
    }

    /**
     * addStaff runs first, so the entry is stored before the view clears for the next staff
     * member.
     */
    fun saveContinue() {
        addStaff()
        uiEvent.value = UIEvent.CLEAR
    }

    fun saveExit() {
        addStaff()
        uiEvent.value = UIEvent.FINISH
    }

    class Staff(val phoneNumber: String, val staffName: String)

    /**
     * Requires a non-null phone number and name. Entries are keyed by phone number, so adding
     * "13800000000" twice keeps only the latest name and region. The first add creates the map,
     * and later ones change it in place.
     */
    private fun addStaff() {
        if (staffList.value == null)
            staffList.value = hashMapOf(phoneNumber.value!! to (staffName.value!! to phoneRegion.value))
        else {
            staffList.value!![phoneNumber.value!!] = (staffName.value!! to phoneRegion.value)
            // Changing the map in place does not notify observers; setting the same map back makes
            // staffList emit.
            staffList.value = staffList.value
        }

        clean()
    }
}
