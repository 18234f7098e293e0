/*
 * Gson fills the current department from departmentVO and its child departments from deptList.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBDepartment
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * departmentList starts as an empty list, so a response without deptList leaves it empty rather
 * than null.
 */
class DepartmentListResponse {
  /**
   * 通讯录的部门信息
   */
  @field:SerializedName("departmentVO")
  var department: HBDepartment? = null


  /**
   * 下级部门的信息列表
   */
  @field:SerializedName("deptList")
  var departmentList: List<HBDepartment> = ArrayList()
}
