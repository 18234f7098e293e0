/*
 * Wraps two Retrofit services, each resolved from the global Koin container, for a store's indoor
 * images: reading store details and the current image list, uploading picked files, and saving a
 * list of image strings back to the store. Every method only builds and returns an RxJava Single
 * or Completable without subscribing, so nothing reaches the network until a caller subscribes.
 * Both services are created lazily on first use, which requires a Retrofit instance to be
 * registered in Koin by then.
 */
package com.dortano.haoban.phonebook.mvvm.model.manageCenter

import android.app.Application

import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBStoreImageDetail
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

class StoreInDoorImageModel(application: Application) : BaseModel(application) {
    private val functionApi: FunctionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * 获取门店室内图片
     * @param enterpriseId String?
     * @param storeId String
     * @return Single<List<HBStoreImageDetail>>
     */
    fun getStoreInDoorImage(enterpriseId: String?, storeId: String): Single<List<HBStoreImageDetail>> {
       // Only the response's imageList is passed downstream; other fields of the response are
       // dropped.
       return api.getStoreInDoorImage(enterpriseId, storeId)
            .map { response ->
                response.imageList
            }
    }

    /**
     * 保存门店室内图片
     * @param storeMessage StoreMessage?
     * @param images List<String>?
     * @return Completable
     */
    fun saveStoreMessage(storeMessage: StoreMessage?, images: List<String>?): Completable {
        // Every store field is read with a safe call, so a null storeMessage sends null for each
        // id, and a null images list sends null rather than an empty string; for example
        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
        return api.updateStoreIndoorImages(
            storeMessage?.enterpriseId,
            storeMessage?.brandId,
            storeMessage?.storeGroupId,
            storeMessage?.storeId,
            storeMessage?.storeCode,
            images?.joinToString(","),
            1
        )
    }

    /**
     * 获取门店详情
     * @param enterpriseId String?
     * @param storeId String
     * @return Single<StoreMessage>
     */
    fun storeDetail(enterpriseId: String?, storeId: String): Single<StoreMessage> = api.storeDetail(storeId, enterpriseId)

    /**
     * 上传图片
     * @param files List<File>
     * @return Single<List<ImageUploadResponse>>
     */
    fun uploadImage(files: List<File>): Single<List<ImageUploadResponse>> {
        // The array has one slot per file, so an empty list produces a request with no parts.
        val uploadRequest = arrayOfNulls<MultipartBody.Part>(files.size)
        Stream.of(files).forEachIndexed { index, file ->
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // Every part uses the form field name "file" and keeps the file's own name, so several
            // files go out under the same field.
            uploadRequest[index] = MultipartBody.Part.createFormData(
                "file", file.name,
                body
            )
        }
        // requireNoNulls turns Array<Part?> into Array<Part> for the vararg spread, and it throws
        // if any slot is still null; the loop above fills each index once.
        return functionApi.uploadImage(*uploadRequest.requireNoNulls())
    }
}
