/*
 * Declares the entry points that other modules use to open personal center screens: password
 * editing, feedback detail, staff record editing by id or by an already loaded record, departure
 * editing and information completion.
 */
package com.dortano.haoban.personalcenter.hapi

import android.app.Activity
import android.content.Context
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.extension.INavigator

interface IPersonalCenterService {
  fun startPasswordEdit(navigator: INavigator, phoneNumber: String? = null, nationCode: String? = null)
  fun startFeedbackDetail(issueId: String, context: Context)
  fun editRecord(activity: Activity,staffId: String)
  fun editRecord(staffRecord: StaffRecord)

  fun startDepartureEdit(userId: String?, businessType: Int)

  fun completePersonalInformation(context: Context)
}
