/*
 * Declares the Retrofit GET calls for the top-contacts list: adding and removing entries by an id
 * string, checking one clerk, and fetching the list. The keyword defaults to null, and any null
 * argument is left out of the query.
 */
package com.dortano.haoban.phonebook.mvvm.model.api

import com.dortano.haoban.base.entitiy.TopContact
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ContactApi {

    @GET("haoban-mobile-app-web/top-contacts/add-top-contacts")
    fun addContacts(@Query("clerkIds") ids: String?): Completable

    @GET("haoban-mobile-app-web/top-contacts/remove-top-contacts")
    fun removeContacts(@Query("topContactsIds") ids: String?): Completable

    @GET("haoban-mobile-app-web/top-contacts/is-top-contacts")
    fun isTopContacts(@Query("clerkId") clerkId: String?): Single<Boolean>

    @GET("haoban-mobile-app-web/top-contacts/find-top-contacts")
    fun findTopContracts(@Query("keyword") keyword: String? = null): Single<List<TopContact>>

}
