/*
 * Describes a store's monthly target detail, mapped from JSON with Gson field names, including the
 * store's total target and a per-clerk allocation list whose target values can be changed in
 * place.
 */
package com.dortano.haoban.app.target.model

import com.google.gson.annotations.SerializedName

data class TargetDetailModel(
    /**
     * 任务状态
     */
    val completeStatus: Int,
    /**
     * 是否可设置
     * 1 可设置
     */
    val settingAble: Int,
    /**
     * 门店ID
     */
    val storeId: String,
    /**
     * 门店图片URL
     */
    val storeImageUrl: String,
    /**
     * 门店名称
     */
    val storeName: String,
    /**
     * 总业绩
     */
    @SerializedName("storePerformance")
    val totalTarget: Float,
    /**
     * 年月
     */
    val yearMonth: String,
    /**
     * 员工目标分配列表
     */
    val clerkPerformanceList: List<ClerkTarget>
) {

  /**
   * Only a settingAble value of exactly 1 makes the target editable, so 0 or any other code yields
   * false.
   */
  fun editable() = if (settingAble == 1) true else false

  data class ClerkTarget(
      /**
       * 员工ID
       */
      val clerkId: String,
      /**
       * 展示名称
       */
      val clerkName: String,
      /**
       * 员工分配目标
       */
      @SerializedName("clerkPerformance")
      var target: Float,
      /**
       * 员工头像
       */
      val headPicUrl: String,
      /**
       * 是否为店长
       */
      val storeManager: Int)
}
