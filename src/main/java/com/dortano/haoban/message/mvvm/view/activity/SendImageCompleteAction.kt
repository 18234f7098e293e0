/*
 * Completion callback for sending an image; running it does nothing.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Action

internal object SendImageCompleteAction : Action {

    override fun run() {

    }
}
