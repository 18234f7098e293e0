/*
 * Holds a count and the staff ids for the current organization level, defaulting to zero and
 * empty.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import java.util.ArrayList

class SelectOrganizationStaffResponse {

  /**
   * 当前层级员工数量
   */
  var employeeCount: Int = 0

  /**
   * 员工id列表
   */
  var employeeList: List<String> = ArrayList()
}
