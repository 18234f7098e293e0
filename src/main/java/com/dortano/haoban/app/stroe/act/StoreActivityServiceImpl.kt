/*
 * Opens the store activity detail screen for the given activity id.
 */
package com.dortano.haoban.app.stroe.act

import android.app.Activity
import com.dortano.haoban.app.stroe.act.ui.StoreActivityDetailAct
import com.dortano.haoban.base.api.IStoreActivityService

class StoreActivityServiceImpl : IStoreActivityService {

  override fun startStoreActivityDetail(activity: Activity, activityId: String) {
    StoreActivityDetailAct.start(activity, activityId)
  }

}
