/*
 * Callback run when the pay component completes. It marks payment for act.orderId through the API
 * and, on success, shows a toast and hides the component.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.component.PayComponent
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.showSuccessToast

// 支付完成回调
class PayComponentHandler(private val act: EWashOrderDetailAct) : (PayComponent) -> Unit {

    override fun invoke(component: PayComponent) {
        val cpt = component
        Api.get().maskPay(act.orderId).bindPrompt(act).fullSubscribe {
            act.showSuccessToast("支付成功")
            // The refresh is placed in the Runnable given to animHide rather than run right away.
            cpt.animHide(Runnable {
                act.refresh()
            })
        }
    }

}
