/*
 * Sends a scanned code to the audit API and routes the user by the records returned. One record
 * opens the detail screen, several open VerificationFromAct, and none or an error shows a toast.
 * The action callback gets true only when a screen is opened. The API is built lazily from Koin's
 * Retrofit on first use, so Koin must be started before the first scan.
 */
package com.dortano.haoban2.verification.helper

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getActivity
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban2.verification.mvvm.model.AuditApi
import com.dortano.haoban2.verification.mvvm.view.VerificationCancelDetailAct
import com.dortano.haoban2.verification.mvvm.view.VerificationFromAct

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

object ScanHelper {

    val auditApi: AuditApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(AuditApi::class.java)
    }
    
    fun handleQRCode(
        navigator: INavigator,
        qrCode: String?,
        enterpriseId: String?,
        store: Store?,
        clerkId: String?,
        action: (Boolean) -> Unit) {
        handleQRCodeInternal(navigator, qrCode, enterpriseId, store, clerkId, action)
    }
    
    
    
    private fun handleQRCodeInternal(
        navigator: INavigator,
        qrCode: String?,
        enterpriseId: String?,
        store: Store?,
        clerkId: String?,
        action: (Boolean) -> Unit
    ) {
        // With no activity the method returns before any request, and action is never called.
        val activity = navigator.getActivity() ?: return
        // Spaces are stripped before sending, e.g. "abcd efgh" is sent as "abcdefgh".
        auditApi.scanResult(qrCode?.replace(" ", ""), createParams(store, enterpriseId, clerkId))
            .doOnEvent { list, e ->
                when {
                    e == null -> {
                        when {
                            // A null list with no error is handled the same as an empty one.
                            list?.size == null -> {
                                action(false)
                                navigator.getActivity()?.showErrorToast("未知订单来源")
                            }
                            // Exactly one record opens its detail and passes whether it is already
                            // canceled.
                            list.size == 1 -> {
                                action(true)
                                VerificationCancelDetailAct.start(
                                    navigator,
                                    store,
                                    enterpriseId,
                                    clerkId,
                                    list.first(),
                                    list.first().verificationCanceled()
                                )
                            }
                            list.size > 1 -> {
                                // Several records open VerificationFromAct with the whole list.
                                action(true)
                                VerificationFromAct.start(navigator, store, enterpriseId, clerkId, list)
                            }
                            else -> {
                                // Only an empty list reaches here, since the null, single and
                                // multiple cases are handled above.
                                action(false)
                                navigator.getActivity()?.showErrorToast("未知订单来源")
                            }
                        }
                    }
                    else -> {
                        // On failure the error message is toasted before action(false), which is
                        // the reverse of the order in the success branches.
                        navigator.getActivity()?.showErrorToast(e.getExceptionMessage())
                        action(false)
                    }
                }
            }
            .bindPrompt(activity)
            .fullSubscribe()
    }
}
