/*
 * Delegates adaptation to a base adapter, then makes Single, Completable and Maybe results
 * subscribe on the io scheduler and observe on the Android main thread. For a Completable return
 * type, responseType reports HttpResult, so the body is still parsed as a concrete type.
 */
package com.dortano.haoban.common.arms.modules.http.callAdapter

import com.dortano.haoban.common.arms.modules.http.entity.HttpResult

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class HBCallAdapterWrapper<DATA>(var baseAdapter: CallAdapter<DATA, Any>, private val isPage: Boolean, private val isCompletable: Boolean) : CallAdapter<DATA, Any> {

    override fun responseType(): Type {
        return if(isCompletable){
            HttpResult::class.java
        }else{
            baseAdapter.responseType()
        }
        //返回具体的类型
    }
    override fun adapt(call: Call<DATA>): Any {
        // Page results return exactly what the base adapter built, with no scheduler setup.
        if(isPage){
            return baseAdapter.adapt(call)
        }
        val response = baseAdapter.adapt(call)
        if(response is Single<*>){
            return response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }else if(response is Completable){
            return response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
        else if(response is Maybe<*>){
            return response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
        // Any other type, such as Observable or Flowable, is returned without thread switching.
        return response
    }
}
