/*
 * Backs a staff business card. It reads staff and staffRecord from dataFlow under their keys. On
 * init it works out the card's permission and loads the staff detail. Its handlers turn button
 * taps into one-shot UI events. init needs staff set first, because both requests use its staffId.
 * permission starts at a default and is replaced only after both zipped checks succeed.
 * addFrequent saves the contact, and formStatusLiveData tracks that request.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class BusinessCardViewModel(application: Application, model: PhoneBookModel) :
    BaseViewModel<PhoneBookModel>(application, model) {

    /**
     * Built on first use from the Retrofit instance held in Koin's global context.
     */
    val phoneBookApi: PhoneBookApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(PhoneBookApi::class.java)
    }

    /**
     * isTopContact comes from getIsTopContacts and editable from hasClerkPermission, in the order
     * that init zips them.
     */
    class Permission(
        val isTopContact: Boolean,
        val editable: Boolean
    )

    // 输入
    var staff: MutableLiveData<HBStaff> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_STAFF)

    // 输入
    var staffRecord: MutableLiveData<StaffRecord> =
        dataFlow.saveAndTransferParcelable(KeyConst.KEY_STAFF_RECORD)

    // 输出
    var permission: MutableLiveData<Permission> = MutableLiveData()

    var uiEvent = SingleLiveEvent<UIEvent>()

    var formStatusLiveData = FormStatusLiveData()

    /**
     * 初始化
     */
    fun init() {
        // 初始化权限
        permission.value = Permission(
            isTopContact = true,
            editable = false
        )
        /**
         * When staffId is null or empty, the permission checks are skipped and the default (true,
         * false) stays.
         */
        var staffId: String? = staff.value?.staffId
        if (!staffId.isNullOrEmpty()) {
            // zip waits for both results. It maps t1 to isTopContact and t2 to editable. If either
            // source errors, zip emits no Permission.
            val single = Single.zip(
                model.getIsTopContacts(staffId),
                phoneBookApi.hasClerkPermission(staffId),
                BiFunction<Boolean, Boolean, Permission> { t1, t2 ->
                    return@BiFunction Permission(t1, t2)
                }
            )
            // postValue lets the result be set from whatever thread the zip completes on.
            single.fullSubscribe { permission.postValue(it) }
        }
        // 填充员工详情
        phoneBookApi.phoneBookstaffDetail(staffId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Setting value directly needs the main thread, as LiveData requires.
                staffRecord.value = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * One-shot actions for the view. call, sendMessage and startConversation post them, while
     * finish and more set them at once on the calling thread.
     */
    enum class UIEvent {
        FINISH, // 关闭
        MORE, // 更多
        CALL, // 打电话
        MESSAGE, // 发信息
        CONVERSATION // 聊天
    }

    fun call() {
        uiEvent.postValue(UIEvent.CALL)
    }

    fun sendMessage() {
        uiEvent.postValue(UIEvent.MESSAGE)
    }

    fun startConversation() {
        uiEvent.postValue(UIEvent.CONVERSATION)
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun more() {
        uiEvent.value = UIEvent.MORE
    }

    fun addFrequent() {
        // Does nothing if staff or its staffId is null. Otherwise it saves a one-item list.
        staff.value?.staffId?.let {
            model.saveFrequentContact(listOf(it))
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({},{
                    it.printStackTrace()
                })
        }
    }

}
