/*
 * Holds the current query arguments and exposes pages of customers fetched for them. Both load and
 * initLoad build a request from the Args, take the page number and size from the shared
 * PageHelper2, and post each page to mCustomerList. initLoad runs inside the helper's refresh and
 * reports progress on its refresh state, while load reports on its load state. Args must be set
 * first, or neither call does anything.
 */
package com.dortano.haoban.customer.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.repository.IDataSource
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

class CustomerMainVM(
  val enterpriseId: String,
  val dataSource: IDataSource
) {

  val helper = PageHelper2()

  var mArgsLiveData = MutableLiveData<Args>()

  var mCustomerList = MutableLiveData<Page<Customer>>()

  fun load() {
    // With no Args set, nothing is requested; the Args reach the data source as params through
    // their toString.
    mArgsLiveData.value?.let {
      request(it.store, "$it").bindState(helper.mLoadState).subscribe(
        helper.getSingleObserver { page ->
          mCustomerList.postValue(page)
        }
      )
    }
  }

  fun initLoad() {
    mArgsLiveData.value?.let { args ->
      helper.doRefresh {
        request(args.store, "$args").bindState(helper.mRefreshState).subscribe(
          helper.getSingleObserver { page -> mCustomerList.postValue(page) }
        )
      }
    }
  }

  private fun request(store: Store, params: String): Single<Page<Customer>> {
    // Page number and size are read from the helper when the request is built, so the page fetched
    // depends on the helper's state at that moment.
    return dataSource.getMemberList(
      store, params, enterpriseId, helper.mCurrentPage, helper.mPageSize
    )
  }

  data class Args(
    val filter: JSONArray = JSONArray(),
    val enterpriseId: String,
    val sort: String?,
    val store: Store,
    val words: String? = null
  ) {
    // Serialized form is sent as the request params of the member list query
    override fun toString(): String {
      val obj = JSONObject()
      obj.put("filterList", filter)
      obj.put("sortCode", sort)
      // The search words are added only when present, so an empty search leaves the key out.
      if (!words.isNullOrEmpty()) {
        obj.put("phoneNameCard", words)
      }
      return obj.toString()
    }
  }

}
