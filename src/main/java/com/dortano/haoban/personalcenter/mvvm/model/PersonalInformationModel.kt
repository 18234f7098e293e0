/*
 * Backs profile editing: it reads and saves StaffInfo fields through RecordApi and uploads images
 * through FunctionApi, both proxies built lazily from one Koin-held Retrofit. Uploads wrap the
 * file as a multipart part first, and every call sends only when subscribed.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * 个人信息编辑模型
 **/
class PersonalInformationModel(application: Application) : BaseModel(application) {

    /**
     * Lazy, so this proxy is not created until uploadImage is first called.
     */
    private val functionApi: FunctionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    private val api: RecordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java)
    }

    /**
     * 获取用户信息
     */
    fun getStaffInformation(): Single<StaffInfo> = api.getStaffInformation()

    /**
     * 上传图片
     */
    fun uploadImage(file: File): Single<List<ImageUploadResponse>> {
        // Wraps the file so its bytes are read when the request body is written.
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The form field name is "file", and the upload keeps the local file name.
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        return functionApi.uploadImage(part)
    }

    /**
     * 保存用户自己填写的用户信息
     */
    fun saveStaffInformation(
        headPic: String?, name: String?, birthDay: String?, weChat: String?, qqNumber: String?, sex: Int?
    ): Completable =
        api.saveStaffInformation(headPic, name, birthDay, weChat, qqNumber, sex)

    /**
     * 直接请求数据
     */
    fun saveStaff(arg: Pair<String, String>): Completable {
        // Sends a one-entry map, so Pair("a", "b") becomes {a=b}.
        return api.saveStaff(mapOf(arg))
    }

}
