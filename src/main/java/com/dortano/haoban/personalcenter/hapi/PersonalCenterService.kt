/*
 * Implements the personal center entry points by building intents on the application context,
 * routing through ARouter, or calling a screen's own start helper. Only editRecord with a staff id
 * does network work: it fetches the record through a lazily created Retrofit service, then passes
 * it to the record-based overload, which routes to the staff record screen.
 */
package com.dortano.haoban.personalcenter.hapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.dortano.haoban.personalcenter.mvvm.view.activity.CompleteInformationActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.DepartureEditActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.FeedbackDetailAct
import com.dortano.haoban.personalcenter.mvvm.view.activity.PasswordEditActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.dortano.haoban.common.ui.dialog.Prompt
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class PersonalCenterService : IPersonalCenterService {

  override fun startPasswordEdit(
      navigator: INavigator,
      phoneNumber: String?,
      nationCode: String?
  ) {
    // The intent is built on the application context HBApp, while the caller's navigator performs
    // the actual launch.
    navigator.start(
        Intent(HBApp, PasswordEditActivity::class.java).apply {
          from(
              "phoneNumber" to phoneNumber,
              "nationCode" to nationCode
          )
        }
    )
  }

  override fun startFeedbackDetail(issueId: String, context: Context) {
    // Any context that is not a FragmentActivity, such as the application context, is ignored, and
    // no screen opens.
    if (context is FragmentActivity) {
      FeedbackDetailAct.start(ActivityNavigator(context), issueId)
    }
  }

  /**
   * Resolved from Koin's global context on first use, so Koin must already hold a Retrofit
   * instance before editRecord with a staff id runs. Later calls reuse the same service.
   */
  val personalCenterApi: RecordApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java) }

  override fun editRecord(activity: Activity,staffId: String) {
    // The activity must be an AppCompatActivity or the cast throws. The subscription is scoped to
    // that activity's lifecycle, so a result arriving after the scope ends is dropped.
    personalCenterApi.getStaffRecord(staffId).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity as AppCompatActivity))).subscribe({
      editRecord(it)
    },{
      // On a request error, a toast is shown on the same activity and no screen opens.
      Prompt(activity).toast("获取员工档案失败")
    })
  }

  override fun editRecord(staffRecord: StaffRecord) {
    ARouter.getInstance()
        .build("/mine/staffRecord")
        .withParcelable(KeyConst.KEY_STAFF_RECORD, staffRecord)
        .navigation()
  }

  override fun startDepartureEdit(userId: String?, businessType: Int) {
    val intent = Intent(HBApp, DepartureEditActivity::class.java)
    // A null userId is stored as an empty string.
    intent.from(
        KeyConst.KEY_STAFF to (userId ?: ""),
        KeyConst.KEY_BUSINESS_TYPE to businessType
    )
    // This flag is required because the activity is launched from the application context rather
    // than from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    HBApp.startActivity(intent)
  }

  override fun completePersonalInformation(context: Context) {
    CompleteInformationActivity.start(context)
  }

}
