/*
 * Exposes one fragment's expand flag as a Kotlin property reference that can be read and written.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * "getExpand()Z" is the JVM getter signature of a Boolean property, which lets reflection match
 * this reference to expand.
 */
internal class SkuTableExpandProperty3(receiver: SaleDataFragment) :
      MutablePropertyReference0Impl(
      receiver, SaleDataFragment::class.java, "expand", "getExpand()Z", 0) {
  override fun get(): Boolean {
    return (receiver as SaleDataFragment).expand
  }

  /**
   * Null or another type throws instead of being stored.
   */
  override fun set(value: Any?) {
    (receiver as SaleDataFragment).expand = value as Boolean
  }
}
