/*
 * Looks up a store through GlobalBizApi and turns it into the activity class and Bundle needed to
 * open the monthly target detail screen from outside the module.
 */
package com.dortano.haoban.app.target

import android.os.Bundle

import com.dortano.haoban.app.target.ui.MonthTargetDetailActForOutside
import com.dortano.haoban.base.api.ITargetService
import com.dortano.haoban.base.biz.GlobalBizApi

import io.reactivex.Single

class TargetServiceImpl : ITargetService {
  override fun createDetailArgs(storeId: String, userId: String,
      enterpriseId: String, taskId: String)
      : Single<Pair<Class<out Any>, Bundle>> {
    return GlobalBizApi.getStore(storeId, userId, enterpriseId)
        .map {
          val bundle = Bundle()
          // Store ID and name are read from the fetched store object rather than copied from the
          // arguments.
          bundle.putString("storeId", it.storeId)
          bundle.putString("storeName", it.storeName)
          bundle.putString("taskId", taskId)
          Pair(MonthTargetDetailActForOutside::class.java, bundle)
        }
  }
}
