/*
 * Wraps the store-detail network calls as Rx types: saving a store's fields, fetching one store,
 * and uploading an image file. Both Retrofit service proxies are built lazily from the Retrofit
 * held in Koin's global container, so Koin must be started before the first call to any method
 * here.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StoreMessageModel(application: Application) : BaseModel(application) {

    private val functionApi: FunctionApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java) }

    private val api: ManagerCenterApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java) }

    fun saveStoreMessage(
        storeMessage: StoreMessage?,
        informationUpdateType: Int = 0
    ): Completable {
        // Each field is read null-safely, so a null storeMessage sends every store field as null;
        // the eighth argument is always null, and the image sent is the nested imageUrl inside
        // defaultStoreImage.
        return api.updateStoreDetail(
            storeMessage?.enterpriseId,
            storeMessage?.brandId,
            storeMessage?.storeGroupId,
            storeMessage?.storeId,
            storeMessage?.storeName,
            storeMessage?.storeCode,
            storeMessage?.phoneNumber,
            null,
            storeMessage?.defaultStoreImage?.imageUrl?.imageUrl,
            storeMessage?.storeArea,
            storeMessage?.openTime,
            storeMessage?.closeTime,
            storeMessage?.countryId,
            storeMessage?.provinceId,
            storeMessage?.cityId,
            storeMessage?.areaId,
            storeMessage?.postAddress,
            informationUpdateType
        )
    }

    /**
     * Passes storeId before enterpriseId, the reverse of this method's own parameter order.
     */
    fun storeDetail(enterpriseId: String?, storeId: String?): Single<StoreMessage> =
        api.storeDetail(storeId, enterpriseId)

    /**
     * The file becomes a body typed multipart/form-data, then a form part named "file" carrying
     * the file's own name.
     */
    fun uploadImage(file: File): Single<List<ImageUploadResponse>> =
        functionApi.uploadImage(
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            ).run {
                MultipartBody.Part.createFormData("file", file.name, this)
            }
        )
}
