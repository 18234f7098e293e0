/*
 * Backs a form that completes the signed-in user's profile: avatar, nickname, birthday and sex,
 * each held in LiveData backed by dataFlow. uploadImage sends the locally picked avatar file and
 * stores the returned URL on the same Image object. save then submits the fields, updates
 * LoginInformation's cached user and finishes. Requests for the screen go out through uiEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.loader.content.CursorLoader

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.PersonalInformationModel
import com.uber.autodispose.AutoDispose

import java.io.File

class CompleteInformationViewModel(
    application: Application,
    model: PersonalInformationModel
) : BaseViewModel<PersonalInformationModel>(application, model) {

    /**
     * Each field is saved and restored through dataFlow under its key; the casts make the
     * serializable ones writable.
     */
    @Suppress("UNCHECKED_CAST")
    var avatarImage = dataFlow.saveAndTransferSerializable<Image>(KeyConst.KEY_IMAGE) as MutableLiveData<Image>

    @Suppress("UNCHECKED_CAST")
    var nickName = dataFlow.saveAndTransferSerializable<String>("KEY_NICK_NAME") as MutableLiveData<String>

    var birthday = dataFlow.saveAndTransferParcelable<Date>("KEY_BIRTHDAY")

    @Suppress("UNCHECKED_CAST")
    var sex = dataFlow.saveAndTransferSerializable<Int>("KEY_SEX") as MutableLiveData<Int>

    var formStatusLiveData = FormStatusLiveData()



    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    //保存
    fun save() {
        // Birthday is sent as its text form, and the two nulls fill parameters this form does not
        // collect; the call's progress drives formStatusLiveData.
        model.saveStaffInformation(
            avatarImage.value?.imageUrl, nickName.value, birthday.value?.dateText,
            null, null, sex.value
        )
            .compose(formStatusLiveData.completableTransformer())
            .also {
                it.`as`(AutoDispose.autoDisposable<Any>(this@CompleteInformationViewModel))
                    .subscribe({
                        // Only when a user is cached is its imageUrl replaced with the avatar
                        // Image and written back through setUser.
                        LoginInformation.user?.apply {
                            imageUrl = avatarImage.value
                        }?.let { LoginInformation.setUser(it) }
                        finish()
                    }) { it.printStackTrace() }
            }
    }

    fun uploadImage() {
        try {
            // Does nothing when no local Uri was picked. An exception thrown while building the
            // request, such as one from the path lookup, is caught and printed below.
            avatarImage.value?.localUri?.let { uri ->
                model.uploadImage(File(getRealPathFromURI(uri)))
                    .doOnSuccess {
                        // This changes the Image inside avatarImage in place, taking the first
                        // returned URL so a later save sends it. LiveData observers are not
                        // notified by this change.
                        avatarImage.value?.imageUrl = it[0].qcloudImageUrl
                    }
                    .also {
                        it.`as`(AutoDispose.autoDisposable(this))
                            .subscribe({
                                finish()
                            }) { e ->
                                e.printStackTrace()
                            }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column, reading the first
     * row synchronously with loadInBackground. It returns an empty string when the query yields no
     * cursor or the value is null.
     */
    private fun getRealPathFromURI(contentUri: Uri): String {
        var result: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursorLoader = CursorLoader(getApplication<Application>(), contentUri, proj, null, null, null)
        val cursor = cursorLoader.loadInBackground()

        cursor?.use { c ->
            val index = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            c.moveToFirst()
            result = c.getString(index)
        }
        return result ?: ""
    }


    fun editImage() {
        uiEvent.value = UIEvent.EDIT_IMAGE
    }

    /**
     * Declared after the methods that write it, but property initialisers run at construction, so
     * it exists before any method is called.
     */
    var uiEvent = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH, EDIT_IMAGE
    }
}
