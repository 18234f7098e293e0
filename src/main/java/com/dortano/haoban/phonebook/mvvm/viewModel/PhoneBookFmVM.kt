/*
 * Builds the phone book screen as one flat list of mixed row types, and reports the state of the
 * refresh, add and delete requests. onRefresh runs getReq. If no enterprise is logged in, getReq
 * emits one empty-placeholder row. Otherwise it zips four repository loads and flattens them into
 * rows: each enterprise with its departments and stores, then shared enterprises, then frequent
 * contacts, with spacer rows between sections. The rows go to mDataList, and each operation
 * reports progress through its own State LiveData.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.Role
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.ClerkTitle
import com.dortano.haoban.phonebook.ClerkType
import com.dortano.haoban.phonebook.DepartmentType
import com.dortano.haoban.phonebook.EmptyType
import com.dortano.haoban.phonebook.EnterpriseType
import com.dortano.haoban.phonebook.ShareEnterpriseTitle
import com.dortano.haoban.phonebook.ShareEnterpriseType
import com.dortano.haoban.phonebook.mvvm.model.api.response.PhoneBook
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

@Suppress("UNCHECKED_CAST")
class PhoneBookFmVM(app: Application) {
    val mAddStateLiveData = MutableLiveData<State>()
    /**
     * Receives START, then either a completion State whose ext holds the removed row's position,
     * or an error State.
     */
    val mDelStateLiveData = MutableLiveData<State>()
    val mRefreshLiveData = MutableLiveData<State>()

    /**
     * Lazy, so the model is created with the application on first use.
     */
    private val repository by lazy { PhoneBookModel(app) }

    /**
     * Holds rows of several unrelated types, so consumers must tell them apart by runtime type.
     */
    val mDataList = MutableLiveData<List<Any>>()
    /**
     * The value this holds when a refresh starts decides whether getReq loads anything.
     */
    val mEnterpriseLiveData: LiveData<HBEnterprise> = LoginInformation.enterpriseLiveData

    fun onRefresh() {
        getReq().bindState(mRefreshLiveData)
            .fullSubscribe {
                mDataList.updateValue(it)
            }
    }

    /**
     * With no enterprise, no repository call is made and the list becomes a single EmptyType row.
     */
    private fun getReq() = if (null == mEnterpriseLiveData.value) {
        Single.create<List<Any>> {
            it.onSuccess(arrayListOf(EmptyType.Option()))
        }
    } else {
        repository.run {
            // The shared, main and frequent-contact loads fall back to empty lists, so one of them
            // failing does not fail the zip. roleSource has no fallback, so a role error fails the
            // whole zipped Single.
            val shareEnterpriseSource = loadSharedPhoneBook().onErrorReturnItem(emptyList())
            val phoneBookSource = loadPhoneBookMain().onErrorReturnItem(emptyList())
            val contractSource = getFrequentContacts().onErrorReturnItem(emptyList())
            val roleSource = roleList()
            Single.zip(
                shareEnterpriseSource,
                phoneBookSource,
                contractSource,
                roleSource,
                Function4<List<SharedEnterprise>,
                        /*phone book*/List<PhoneBook>,
                        List<TopContact>,
                        List<Role>,
                        List<Any>>
                { t1, t2, t3, t4 ->

                    fun List<Role>.getEnterpriseRole(enterpriseId: String?): List<Role> {
                        // Keeps only roles whose enterpriseId equals the given one. A null id
                        // matches roles whose id is also null.
                        return this.filter { it.enterpriseId == enterpriseId }
                    }

                    LinkedList<Any>().apply {

                        // Two enterprises give: Enterprise A, A's departments, A's stores, Space,
                        // Enterprise B, and so on. The spacer is skipped before the first
                        // enterprise.
                        t2.forEachIndexed { versionIndex, version ->

                            if (versionIndex != 0) {
                                // add space 间隔 企业之间需要一个间隔
                                add(SpaceType.Option())
                            }
                            // find the enterprise's role infos by using the enterpriseId
                            val enterpriseRole = t4.getEnterpriseRole(version.enterprise.enterpriseId)

                            // determine if the master admin
                            version.enterprise.isMaster =
                                enterpriseRole.find { it.isMasterAdmin() } != null

                            // isMaster is set on the loaded enterprise object before it is
                            // wrapped, so the row sees the updated flag.
                            add(EnterpriseType.Enterprise(version.enterprise))

                            version.departmentList.mapIndexed { index, department ->

                                val storeList = version.storeList

                                // A department is marked last only if it is the final department
                                // and there are no stores. With 2 departments and 0 stores the
                                // second department is last. With 2 departments and 1 store only
                                // the store is last.
                                DepartmentType.LowerLevel(
                                    version.enterprise,
                                    department.departmentName ?: "--",
                                    storeList.isNullOrEmpty() && index == version.departmentList.lastIndex,
                                    department.isOperPression,
                                    department
                                )
                            }.apply { addAll(this) }

                            version.storeList.mapIndexed { index, store ->
                                DepartmentType.LowerLevel(
                                    version.enterprise,
                                    store.storeName ?: "--",
                                    index == version.storeList.lastIndex,
                                    store.isOperPression,
                                    store
                                )
                            }.apply { addAll(this) }
                        }

                        // The spacer before the shared-enterprise title is added only when
                        // enterprise rows precede it.
                        if (t1.isNotEmpty()) {

                            if (isNotEmpty()) {
                                add(SpaceType.Option())
                            }

                            add(ShareEnterpriseTitle.Title())

                            t1.mapIndexed { index, sharedEnterprise ->
                                ShareEnterpriseType.Enterprise(
                                    sharedEnterprise,
                                    index == t1.lastIndex
                                )
                            }.apply { addAll(this) }
                        }

                        // The clerk title appears whenever earlier rows exist, even if there are
                        // no frequent contacts.
                        if (isNotEmpty() || t3.isNotEmpty()) {
                            add(SpaceType.Option())
                            add(ClerkTitle.Option())
                        }

                        if (t3.isNotEmpty()) {
                            t3.mapIndexed { index, topContact ->
                                ClerkType.Staff(topContact, index == t3.lastIndex)
                            }.apply { addAll(this) }
                        }

                        // This is reached empty only when the main, shared and frequent-contact
                        // lists were all empty.
                        if (isEmpty()) {
                            add(EmptyType.Option())
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The position is not used by the repository. It is echoed back in the completion State so the
     * view can drop that row.
     */
    fun removeContacts(id: String?, position: Int) {
        repository.removeContacts(id)
            .compose {
                it.doOnSubscribe {
                    // postValue is used because these callbacks may run off the main thread.
                    mDelStateLiveData.postValue(State.START)
                }.doOnComplete {
                    mDelStateLiveData.postValue(State(State.STATE_COMPLETE, ext = position))
                }.doOnError {
                    mDelStateLiveData.postValue(State.error(it))
                }
            }.fullSubscribe()
    }

    fun addContacts(ids: List<String>) {
        repository.addContacts(ids).bindState(mAddStateLiveData).fullSubscribe()
    }

    data class Result(
        val enterprise: List<SharedEnterprise>?,
        val books: List<PhoneBook>,
        val contacts: List<TopContact>?
    ) {
        /**
         * Returns true only when all three lists are empty, with a null list counted as empty.
         */
        fun isEmpty(): Boolean {
            return (enterprise?.isEmpty() ?: true) && books.isEmpty() && (contacts?.isEmpty() ?: true)
        }
    }
}
