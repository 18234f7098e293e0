package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBStaff

/**
 * 部门设置
 */
class DepartmentDetailResponse {

  /**
   * 部门经理列表
   */
  var managerList: List<HBStaff>? = null

  /**
   * 不需要审核的店员列表
   */
  var noPreCherkList: List<HBStaff>? = null

  /**
   * 告知部门内新员工入职的接收者
   */
  var allowDeptList: List<HBStaff>? = null

  /**
   * 告知部门内新员工入职的接收者
   */
  var allowClerkList: List<HBStaff>? = null

  /**
   * 部门详情
   */
  var department: List<HBStaff>? = null
}
