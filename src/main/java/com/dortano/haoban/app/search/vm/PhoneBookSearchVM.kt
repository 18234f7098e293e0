/*
 * Searches staff by keyword across three sources (the enterprise directory, the shared directory
 * and top contacts) and publishes the results through LiveData. search fires all three requests
 * together and zips them into one mixed list of titles, contact rows, empty-state blocks, spacers
 * and More markers for result. singleSearch runs one source and posts its full list to mStaffList.
 * Each request turns a failed call into an empty list, and every staff record goes through
 * toContact, which highlights the first keyword match.
 */
package com.dortano.haoban.app.search.vm

import android.annotation.SuppressLint
import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.app.search.R
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.BlockEmptyType
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.util.DensityUtils
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.util.LinkedList

class PhoneBookSearchVM(application: Application, enterprise: HBEnterprise) {

    companion object {
        const val SEARCH_TYPE_ENTERPRISE: Int = 0
        const val SEARCH_TYPE_SHARE: Int = 1
        const val SEARCH_TYPE_CONTACT: Int = 2

        const val EMPTY_SEARCH_TEXT: String = "没有搜索结果，换一个关键词试试~"
    }

    val application: Application = application

    val enterprise: HBEnterprise = enterprise

    /**
     * Both search and singleSearch bind their request state here, so either call updates it.
     */
    val mStateLiveData: MutableLiveData<State> = MutableLiveData()

    val result: MutableLiveData<List<Any>> = MutableLiveData()

    val mStaffList: MutableLiveData<List<Contact?>> = MutableLiveData()

    private val api: IPhoneBookService = ServiceFactory.alias(IPhoneBookService::class)

    /**
     * A failed staff search becomes an empty list, so the zip in search still emits when this
     * source fails.
     */
    private fun requestOfEnterpriseContacts(key: String): Single<List<Contact>> {
        return api.searchStaffs(enterprise.enterpriseId, key, "1")
            .onErrorReturn { listOf() }
            .map { resp -> resp.map { toContact(it, key) } }
    }

    private fun requestOfShareContacts(key: String): Single<List<Contact>> {
        return api.searchShare(keyword = key)
            .onErrorReturn { listOf() }
            .map { resp -> resp.map { toContact(it, key) } }
    }

    /**
     * Top contacts whose ext or staff is null become null entries rather than being dropped;
     * search filters them out, but singleSearch posts them unchanged to mStaffList.
     */
    private fun requestOfContact(key: String): Single<List<Contact?>> {
        return api.findTopContracts(key)
            .onErrorReturn { listOf() }
            .map { resp ->
                resp.map {
                    it.ext?.staff?.let {
                        toContact(it, key)
                    }
                }
            }
    }

    /**
     * A type other than the three constants does nothing; the chosen source's full list goes to
     * mStaffList, not result.
     */
    fun singleSearch(type: Int, text: String) {
        when(type) {
            SEARCH_TYPE_ENTERPRISE -> {
                requestOfEnterpriseContacts(text)
                    .bindState(mStateLiveData)
                    .fullSubscribe { mStaffList.value = it }
            }
            SEARCH_TYPE_SHARE -> {
                requestOfShareContacts(text)
                    .bindState(mStateLiveData)
                    .fullSubscribe { mStaffList.value = it }
            }
            SEARCH_TYPE_CONTACT -> {
                requestOfContact(text)
                    .bindState(mStateLiveData)
                    .fullSubscribe { mStaffList.value = it }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun search(text: String) {
        val es = requestOfEnterpriseContacts(text)
        val ss = requestOfShareContacts(text)
        val cs = requestOfContact(text)

        Single
            .zip<List<Contact?>, List<Contact?>, List<Contact?>, LinkedList<Any>>(
                es, ss, cs,
                Function3 { l1, l2, l3 ->
                    val eList = l1.take(3).map { it as Any }
                    val sList = l2.take(3).map { it as Any }
                    // Nulls are removed after take(3), so if the first three entries are all null
                    // the contact section is empty even when later entries are not.
                    val cList = l3.take(3).filterNotNull().map { it as Any }

                    val resultList = LinkedList<Any>()

                    // 企业通讯录
                    resultList.add(Title("企业通讯录"))
                    // The enterprise section always shows its title and More marker; with no hits
                    // it shows an empty-state block followed by a 1dp spacer.
                    if (eList.isNotEmpty()) {
                        resultList.addAll(eList)
                    } else {
                        resultList.add(BlockEmptyType.Option(EMPTY_SEARCH_TEXT, R.drawable.search_null_image))
                        resultList.add(SpaceType.Option(DensityUtils.dip2px(dpValue = 1F)))
                    }
                    resultList.add(More(SEARCH_TYPE_ENTERPRISE))

                    // 共享通讯录
                    if (sList.isNotEmpty()) {
                        // The shared section appears only when it has hits, and it has no
                        // empty-state block or More marker.
                        resultList.add(SpaceType.Option())
                        resultList.add(Title("共享通讯录"))
                        resultList.addAll(sList)
                    }

                    // 常用联系人
                    resultList.add(SpaceType.Option())
                    resultList.add(Title("常用联系人"))
                    if (cList.isNotEmpty()) {
                        resultList.addAll(cList)
                    } else {
                        resultList.add(BlockEmptyType.Option(EMPTY_SEARCH_TEXT, R.drawable.search_null_image))
                        resultList.add(SpaceType.Option(DensityUtils.dip2px(dpValue = 1F)))
                    }
                    // With no shared hits the order is Title, rows, More(ENTERPRISE), spacer,
                    // Title, rows, More(CONTACT).
                    resultList.add(More(SEARCH_TYPE_CONTACT))
                    resultList
                }
            )
            .bindState(mStateLiveData)
            .fullSubscribe { result.value = it }
    }

    /**
     * An empty name or phone becomes null via convert, while belong always gets a value.
     */
    private fun toContact(staff: HBStaff, key: String): Contact {
        val head = staff.imageUrl?.imageUrl
        val name = convert(staff.staffName, key)
        val phone = convert(staff.phoneNumber, key)

        // Store name wins over department name; if both are null or empty the literal fallback is
        // used.
        val belong = when {
            !staff.storeName.isNullOrEmpty() -> staff.storeName
            !staff.departmentName.isNullOrEmpty() -> staff.departmentName
            else -> "未知"
        }

        return Contact(head, name, phone, belong, staff)
    }

    private fun convert(text: String?, key: String): SpannableString? {
        if (text.isNullOrEmpty()) return null

        val result = SpannableString(text)
        // indexOf is case-sensitive and only the first occurrence is coloured; for "13812345678"
        // with key "123", position is 3 and the span covers indices 3 to 6, exclusive.
        val position = text.indexOf(key)
        if (position != -1) {
            result.setSpan(
                ForegroundColorSpan(0xFF448CFA.toInt()),
                position, position + key.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    data class Title(val title: String)

    /**
     * tye holds the SEARCH_TYPE constant for its section, the same kind of value singleSearch
     * takes.
     */
    data class More(val tye: Int)

    /**
     * realObj keeps the source HBStaff; name and phone are highlighted versions of its fields and
     * may be null.
     */
    data class Contact(val image: String?, val name: SpannableString?, val phone: SpannableString?, val belong: String?, val realObj: HBStaff)

}
