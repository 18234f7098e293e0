/*
 * Hands a QR code result string to a verification handler that answers through a Boolean callback.
 */
package com.dortano.haoban.base.api

import com.dortano.haoban.common.extension.INavigator

interface IVerificationService {
    /**
     * 输⼊码内容，action（true：进⼊输⼊码界⾯ false ：关闭扫码界⾯回到上⼀个页⾯）
     */
    fun handleQRCodeResult(navigator: INavigator, result: String, action: (Boolean) -> Unit)
}
