/*
 * Loads record templates and staff record values, saves an edited record and uploads image files,
 * all through two Retrofit services resolved lazily from Koin's global container. saveRecord
 * flattens a StaffRecordDelegate into its system-field map and its custom-field JSON string before
 * sending. uploadImage turns each file into a multipart part and sends them all in one call.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Retrofit

class RecordTemplateModel(application: Application) : BaseModel(application) {
    /**
     * The record service and the upload service are each created on first use from the Retrofit
     * resolved from Koin, so Koin must be started before either is touched.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>(Retrofit::class, null, null)
            .create(RecordApi::class.java)
    }
    private val functionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>(Retrofit::class, null, null)
            .create(FunctionApi::class.java)
    }

    fun getRecordTemplates(): Single<List<RecordTemplate>> = api.getRecordTemplate()

    fun getRecordTemplateValues(recordId: String?): Single<StaffRecord> =
        api.getRecordTemplateValues(recordId)

    fun getStaffValues(staffId: String?): Single<StaffRecord> = api.getStaffRecord(staffId)

    fun saveRecord(staffRecord: StaffRecordDelegate, recordId: String?): Completable =
        api.saveRecordDetail(
            staffRecord.systemFilterMap(), staffRecord.customJsonString(), recordId
        )

    fun uploadImage(files: List<File>): Single<List<ImageUploadResponse>> {
        // Parts are filled by index so that their order matches the input list; for two files,
        // slots 0 and 1 hold them in that order.
        val parts = arrayOfNulls<MultipartBody.Part>(files.size)

        Stream.of(files).forEachIndexed { index, file ->
            val part = MultipartBody.Part
                .createFormData(
                    "file", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )

            parts[index] = part
        }

        // When the list is empty, no request is made and an empty list is emitted instead.
        return if (parts.isNotEmpty()) {
            functionApi.uploadImage(*parts.requireNoNulls())
        } else {
            Single.just(arrayListOf())
        }
    }
}
