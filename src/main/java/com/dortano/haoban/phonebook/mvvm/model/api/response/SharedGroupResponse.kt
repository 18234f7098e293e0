/*
 * Parsed result of findSharedGroup: the current shared group plus its department and store
 * subgroups.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.google.gson.annotations.SerializedName

class SharedGroupResponse {

  /**
   * Has no annotation, so Gson reads the JSON key currentGroup.
   */
  var currentGroup: SharedGroup? = null

  @field:SerializedName("subDepartmentList")
  var organizationGroup: List<SharedGroup>? = null

  @field:SerializedName("subGroupList")
  var storeGroup: List<SharedGroup>? = null

  /**
   * Read from the key isStoreGroup, and false when absent.
   */
  var isStoreGroup: Boolean = false

}
