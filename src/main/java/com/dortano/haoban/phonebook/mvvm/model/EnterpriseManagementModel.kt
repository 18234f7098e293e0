/*
 * Wraps two Retrofit APIs for enterprise management: uploading an image file as a multipart part,
 * and setting an enterprise's logo URL. Both APIs are built lazily from Koin's global Retrofit, so
 * Koin must be started before either is used.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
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

class EnterpriseManagementModel(application: Application) : BaseModel(application) {

    private val managerCenterApi: ManagerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    private val functionApi: FunctionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    /**
     * 上传图片
     */
    fun uploadImage(file: File): Single<List<ImageUploadResponse>> {
        // The file is not read here; OkHttp reads its bytes only when the request body is written.
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // Wraps the body as a form part named "file", using the file's own name as the filename.
        val newBody = MultipartBody.Part.createFormData("file", file.name, body)

        return functionApi.uploadImage(newBody)
    }

    fun uploadEnterpriseLogo(enterpriseId: String?, logoUrl: String?): Completable {
        return managerCenterApi.uploadEnterpriseLogo(enterpriseId, logoUrl)
    }
}
