/*
 * Gson maps departmentVO to the owning group and deptList to its child groups, with both null if
 * absent.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBGroup
import com.google.gson.annotations.SerializedName

class GroupListResponse {
  /**
   * 所属部门信息
   */
  @field:SerializedName("departmentVO")
  var group: HBGroup? = null

  /**
   * 下级组织分组列表
   */
  @field:SerializedName("deptList")
  var groupList: List<HBGroup>? = null
}
