/*
 * Gson maps departmentVO to the current brand and deptList to its sub-brands.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBBrand
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when a key is absent.
 */
class BrandListResponse {

  /**
   * 通讯录的分组信息
   */
  @field:SerializedName("departmentVO")
  var brand: HBBrand? = null

  /**
   * 子品牌列表
   */
  @field:SerializedName("deptList")
  var brandList: List<HBBrand>? = null

}
