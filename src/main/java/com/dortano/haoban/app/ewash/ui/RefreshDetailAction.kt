/*
 * Builds the order-detail screen state once a detail has loaded: invoke pairs the detail with a
 * new OrderDetailUI inside a UIWrapper and pushes it into the activity's ui holder through
 * updateValue. The OrderDetailUI carries the callbacks that the click listeners call. assignClerk
 * opens the clerk picker; when a clerk is picked, it transfers the task from the store's clerk to
 * that clerk and reloads the detail. call requests the call permission before it dials.
 */
package com.dortano.haoban.app.ewash.ui

import android.Manifest
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.api.ITaskDetail
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.callDirectly
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.widget.UIWrapper
import com.pelveto.lib.permission.OnRequestPermissionsCallBack
import com.pelveto.lib.permission.PermissionCompat

internal class RefreshDetailAction(private val act: EWashBookDetailAct, private val orderId: String) : (EWashOrderDetail) -> Unit {
  override fun invoke(it: EWashOrderDetail) {
    act.ui.updateValue(
        UIWrapper(EWashBookDetailAct.OrderDetailUI(
            orderId = orderId,
            store = act.store,
            assignClerk = { taskId: String, mainClerkId: String?, clerkId: String? ->
              ServiceFactory.alias(ITaskDetail::class).selectClerk(act.navigator, "清洗服务", act.store.storeId,
                  clerkId, mainClerkId, { kId ->
                GlobalBizApi.get()
                    .taskTransfer(taskId, act.store.clerkId, kId)
                    .bindPrompt(act)
                    .fullSubscribe({
                      act.showSuccessToast("转移成功")
                      // Reloading uses the same orderId after the success toast, so the screen
                      // shows the order again once the transfer has gone through.
                      act.refresh(orderId)
                    })
              })
            },
            call = { phone: String ->
              PermissionCompat.create(act).permissions(Manifest.permission.CALL_PHONE)
                  .callBack(object : OnRequestPermissionsCallBack {
                    override fun onGrant() {
                      act.callDirectly(phone)
                    }

                    // A denied permission is ignored, whether or not it is permanent: no dial
                    // happens and nothing is shown.
                    override fun onDenied(permission: String?, isAlways: Boolean) {
                    }

                  })
                  .build()
                  .request()
            }
        ), it)
    )
  }
}
