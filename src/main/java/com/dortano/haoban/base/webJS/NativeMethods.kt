/*
 * Fixed names of native actions, such as toasts, dialogs, network requests and login, kept as
 * shared string constants.
 */
package com.dortano.haoban.base.webJS

interface NativeMethods {

    /**
     * Companion vals let callers read each name through the interface type, as
     * NativeMethods.showToast.
     */
    companion object {
        val showToast: String = "showToast"
        val showProgressBar: String = "showProgressBar"
        val hideProgressBar: String = "hideProgressBar"
        val showDialog: String = "showDialog"
        val showAlert: String = "showAlert"
        val showPic: String = "showPic"
        val netRequest: String = "netRequest"
        val onClick: String = "onClick"
        val closeWin: String = "closeWin"
        val onInputChange: String = "onInputChange"
        val login: String = "login"
        val logOut: String = "logOut"
    }
}
