/*
 * Manages a store's indoor image list for an editing screen and saves it through the model.
 * Deleting an entry marks the list as edited. Saving uploads any local file URIs first, merges the
 * returned URLs with the entries that are already remote, and then saves the store message with
 * the combined list. Screen reactions go out as one-shot FINISH or SAVE events, and save progress
 * is reported through formStatusLiveData.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.managerCenter

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.manageCenter.StoreInDoorImageModel

class StoreInDoorImageViewModel(application: Application, model: StoreInDoorImageModel) :
    BaseViewModel<StoreInDoorImageModel>(application, model) {

    enum class UIEvent {
        FINISH,
        SAVE
    }

    fun init() {
        loadInDoorImages()
    }

    fun deleteImage(position: Int) {
        // The list is changed in place and then set again so observers are notified; a position
        // outside the list throws.
        mImages.value = mImages.value?.apply { this.removeAt(position) }
        imageEdited = true
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun ensureSave() {
        uiEvent.value = UIEvent.SAVE
    }

    @SuppressLint("AutoDispose", "CheckResult")
    fun saveImageList() {
        // Only URIs whose scheme is exactly "file" are uploaded; every other entry is kept as its
        // string form.
        val files = mImages.value
            ?.filter { it.scheme == SCHEME_FILE }
            ?.map { it.toFile() }
            ?: emptyList()

        if (files.isNotEmpty()) {
            model.uploadImage(files).map {
                it.map { response ->
                    response.qcloudImageUrl!!
                }.toMutableList().also { result ->
                    // Re-insert the already remote images at their original positions
                    mImages.value?.forEachIndexed { index, uri ->
                        if (uri.scheme != SCHEME_FILE) {
                            // Ascending indices keep positions right. For [remote A, file B,
                            // remote C], the upload gives [b]; inserting A at 0 gives [A, b], and
                            // inserting C at 2 gives [A, b, C].
                            result.add(index, uri.toString())
                        }
                    }
                }
            }
                .flatMap { result ->
                    model.saveStoreMessage(
                        storeMessage.value,
                        result
                    ).toSingle { result }
                }
                .compose(formStatusLiveData.singleTransformer())
                .fullSubscribe { result ->
                    isImagesChanged = true
                    uiEvent.postValue(UIEvent.FINISH)
                }
        } else {
            // With no local files, the current URIs are saved unchanged as strings; if the list is
            // null, null is passed.
            model.saveStoreMessage(
                storeMessage.value,
                mImages.value?.map {
                    it.toString()
                }
            )
                .compose(formStatusLiveData.completableTransformer())
                .fullSubscribe {
                    isImagesChanged = true
                    uiEvent.postValue(UIEvent.FINISH)
                }
        }
    }

    private fun loadInDoorImages() {

    }

    var enterpriseId: LiveData<String> = dataFlow.saveAndTransferSerializable<String>("enterpriseId")
    var storeId: LiveData<String> = dataFlow.saveAndTransferSerializable<String>("storeId")

    val mImages: MutableLiveData<MutableList<Uri>> = MutableLiveData()

    var storeMessage = MutableLiveData<StoreMessage>()

    var formStatusLiveData = FormStatusLiveData()

    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * Set by deleteImage; isImagesChanged is set only after a save succeeds.
     */
    var imageEdited = false
    var isImagesChanged = false

    companion object {
        const val SCHEME_FILE = "file"
    }
}
