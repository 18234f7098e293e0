/*
 * Loads one store's details, keeps them in storeMessage, and saves them back. The enterprise and
 * store id come from dataFlow, and init must run after both are set because it reads their current
 * values. Navigation requests go out as one-shot UIEvent values on uiEvent. saveImage uploads the
 * local default image, stores the returned URL, saves with update type 1 and then reloads through
 * init. save does the same for a caller-chosen update type.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.loader.content.CursorLoader

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.StoreMessageModel
import com.uber.autodispose.AutoDispose

import java.io.File

class StoreMessageViewModel(application: Application, model: StoreMessageModel)
    : BaseViewModel<StoreMessageModel>(application, model) {

    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var storeId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_STORE_ID)

    var storeMessage: MutableLiveData<StoreMessage> = dataFlow.defaultParcelable(KeyConst.KEY_STORE_MESSAGE)

    /*地址相关*/
    var cityDistrict: District? = null
    var district: District? = null
    var provinceDistrict: District? = null

    var formStatusLiveData = FormStatusLiveData()

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun init() {
        // Both ids are read at call time and may be null. A result replaces storeMessage, errors
        // are only printed, and AutoDispose ties the subscription to this view model.
        model.storeDetail(enterprise.value?.enterpriseId, storeId.value)
                .`as`(AutoDispose.autoDisposable<StoreMessage>(this))
                .subscribe({ message: StoreMessage -> this.storeMessage.value = message }, { e -> e.printStackTrace() })
    }

    /**
     * Does nothing unless the default store image has a localUri. The first entry of the upload
     * result supplies the new imageUrl, then the whole message is saved with update type 1.
     * formStatusLiveData tracks the form status, and success reloads the store through init.
     */
    fun saveImage() {

        try {
            val message = storeMessage.value

            storeMessage.value
                    ?.defaultStoreImage
                    ?.imageUrl
                    ?.localUri
                    ?.let { localUri ->

                        model.uploadImage(File(getRealPathFromURI(localUri)))
                                .doOnSuccess { list -> message
                                        ?.defaultStoreImage
                                        ?.imageUrl
                                        ?.imageUrl = list[0].qcloudImageUrl

                                    // Writing the same object back makes observers of storeMessage
                                    // see the new image URL.
                                    storeMessage.value = message
                                }
                                .flatMapCompletable { model.saveStoreMessage(storeMessage.value, 1) }
                                .compose(formStatusLiveData.completableTransformer())
                                .`as`(AutoDispose.autoDisposable<Any>(this))
                                .subscribe({ init() }, { e -> e.printStackTrace() })
                    }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun save(informationUpdateType: Int) {
        // Success calls init, so storeMessage is refetched after the save.
        model.saveStoreMessage(storeMessage.value, informationUpdateType)
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({ init() }, { e -> e.printStackTrace() })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun storeHomePage() {
        uiEvent.value = UIEvent.STORE_HOME_PAGE
    }

    fun storeIndoorPage() {
        uiEvent.value = UIEvent.STORE_INDOOR_PAGE
    }

    fun storeAddress() {
        uiEvent.value = UIEvent.STORE_ADDRESS
    }

    fun storeName() {
        uiEvent.value = UIEvent.STORE_NAME
    }

    fun storeArea() {
        uiEvent.value = UIEvent.STORE_AREA
    }

    fun storePhoneNumber() {
        uiEvent.value = UIEvent.STORE_PHONE_NUMBER
    }

    fun storeBusinessTime() {
        uiEvent.value = UIEvent.STORE_BUSINESS_TIME
    }

    fun storeOfGroup() {
        uiEvent.value = UIEvent.STORE_OF_GROUP
    }

    // Need to get absolute file path for uri
    private fun getRealPathFromURI(contentUri: Uri): String {
        // Queries the DATA column for the content Uri through a CursorLoader run directly on the
        // calling thread. It returns an empty string when the cursor or the value is null, and
        // closes the cursor in every case.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = CursorLoader(getApplication(), contentUri, proj, null, null, null).loadInBackground()
        try {
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            return cursor?.getString(checkNotNull(columnIndex)) ?: ""
        } finally {
            cursor?.close()
        }
    }

    /**
     * SingleLiveEvent hands each of these values to the screen once, so a navigation request is
     * not replayed after a configuration change.
     */
    enum class UIEvent {
        FINISH,
        STORE_HOME_PAGE,
        STORE_INDOOR_PAGE,
        STORE_NAME,
        STORE_AREA,
        STORE_PHONE_NUMBER,
        STORE_BUSINESS_TIME,
        STORE_ADDRESS,
        STORE_OF_GROUP
    }
}
