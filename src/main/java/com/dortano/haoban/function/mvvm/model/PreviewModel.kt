/*
 * Passes an enterprise id to the FunctionApi preview request and returns its JSON response as a
 * Single.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.google.gson.JsonObject

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class PreviewModel(application: Application) : BaseModel(application) {

    /**
     * Built on first use, so Koin must already hold a Retrofit instance by then.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    fun getPreview(enterpriseId: String): Single<JsonObject> {
        return api.getPreviewData(enterpriseId)
    }
}
