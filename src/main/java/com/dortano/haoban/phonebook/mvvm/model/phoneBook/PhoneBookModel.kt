/*
 * Groups the phone-book screens' network calls: the main and shared phone books, the user's
 * frequent contacts, and the current user's roles. Three Retrofit services are resolved from the
 * global Koin container and created lazily on first use. Each method returns the service's Single
 * or Completable, sometimes after joining ids into one string or reshaping the result, and leaves
 * subscription and threading to the caller.
 */
package com.dortano.haoban.phonebook.mvvm.model.phoneBook

import android.app.Application

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.Role
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.phonebook.mvvm.model.api.ContactApi
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import com.dortano.haoban.phonebook.mvvm.model.api.response.PhoneBook

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

/**
 * Holds no cached data, so each call returns a new request.
 */
class PhoneBookModel(application: Application) : BaseModel(application) {
    private val phoneBookApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(PhoneBookApi::class.java)
    }
    private val contactApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ContactApi::class.java)
    }
    private val functionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }


    /**
     * 获取常用的联系人
     * @return Single<List<TopContact>>
     */
    fun getFrequentContacts(): Single<List<TopContact>> = contactApi.findTopContracts()


    /**
     * 通讯录首页
     * @return Single<List<PhoneBook>>
     */
    fun loadPhoneBookMain(): Single<List<PhoneBook>> {
        return phoneBookApi.getPhoneBookMain()
    }

    /**
     * 获取共享通讯录
     * @return Single<List<SharedEnterprise>>
     */
    fun loadSharedPhoneBook(): Single<List<SharedEnterprise>> {
        return phoneBookApi.getSharedPhoneBook()
    }


    /**
     * 保存常用联系人
     * @param idList List<String>
     * @return Completable
     */
    fun saveFrequentContact(idList: List<String>): Completable {
        // Ids are joined with commas, so ["7","9"] is sent as "7,9"; addContacts below sends the
        // same encoding to the same endpoint.
        return contactApi.addContacts(Stream.of(idList).collect(Collectors.joining(",")))
    }

    /**
     * 添加常用联系人
     * @param ids List<String>
     * @return Completable
     */
    fun addContacts(ids: List<String>): Completable =
        contactApi.addContacts(Stream.of(ids).collect(Collectors.joining(",")))


    /**
     * The clerkId is passed through unchanged, including null.
     */
    fun getIsTopContacts(clerkId: String?): Single<Boolean> {
        return contactApi.isTopContacts(clerkId)
    }


     fun roleList(): Single<List<Role>> {
        // A null roleList becomes an empty list, so subscribers always receive a non-null list.
        return functionApi.userInfoResponse().map { it.roleList ?: emptyList() }
    }


    /**
     * 删除常用联系人
     * @param clerkIds String?
     * @return Completable
     */
    fun removeContacts(clerkIds: String?) = contactApi.removeContacts(clerkIds)
}
