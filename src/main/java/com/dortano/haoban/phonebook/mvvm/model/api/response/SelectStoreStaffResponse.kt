/*
 * Holds a store's staff count and staff ids, defaulting to zero and empty.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import java.util.ArrayList

class SelectStoreStaffResponse {

  /**
   * 门店员工数量
   */
  var employeeCount: Int = 0

  /**
   * 员工id列表
   */
  var employeeList: List<String> = ArrayList()
}
