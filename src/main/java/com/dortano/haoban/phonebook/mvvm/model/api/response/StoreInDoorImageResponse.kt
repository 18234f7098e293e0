/*
 * Wraps a store's image list, which is null when the key is absent.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBStoreImageDetail

class StoreInDoorImageResponse {

  /**
   * 图片列表
   */
  var imageList: List<HBStoreImageDetail>? = null

}
