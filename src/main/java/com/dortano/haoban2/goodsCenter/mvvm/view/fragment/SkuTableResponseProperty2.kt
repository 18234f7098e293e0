/*
 * Exposes one fragment's response field as a Kotlin mutable property reference.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SkuTableResponseProperty2(receiver: SaleDataFragment) :
    MutablePropertyReference0Impl(
      receiver, SaleDataFragment::class.java, "response", "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;", 0) {
  /**
   * Nothing is cached, so each call sees the latest response the fragment holds.
   */
  override fun get(): GoodsDataResponse? {
    return (receiver as SaleDataFragment).response
  }

  /**
   * Replacing the response here changes what every reader of fragment.response sees afterwards; a
   * value of the wrong type throws.
   */
  override fun set(value: Any?) {
    (receiver as SaleDataFragment).response = value as GoodsDataResponse?
  }
}
