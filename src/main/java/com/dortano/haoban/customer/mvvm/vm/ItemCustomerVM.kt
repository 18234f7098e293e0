/*
 * Holds one customer for a single list item to observe.
 */
package com.dortano.haoban.customer.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortano.haoban.customer.model.Customer

class ItemCustomerVM : ViewModel() {

  val customer = MutableLiveData<Customer>()

}
