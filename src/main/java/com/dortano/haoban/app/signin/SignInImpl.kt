/*
 * Opens the sign-in screen, but only after GlobalBizApi provides a store for this module's key.
 * The launch happens inside that callback, and the IndexAct intent carries the store under the
 * extra name "store".
 */
package com.dortano.haoban.app.signin

import android.content.Intent

import com.dortano.haoban.app.signin.ui.IndexAct
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.api.ISignIn
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from

class SignInImpl : ISignIn {
    override fun start(navigator: INavigator) {
        GlobalBizApi.getStore("com.dortano.haoban.app.signin", navigator) { store ->
            val intent = Intent(HBApp, IndexAct::class.java)
            intent.from("store" to store)
            navigator.start(intent)
        }
    }
}
