/*
 * Declares ways to open an Activity: by intent, or by class with extras. Some variants expect a
 * result, returned either by request code or through a callback that receives the result data.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface INavigator {

    fun start(intent: Intent)

    @Deprecated(message = "使用麻烦")
    fun start(args: Bundle, clazz: Class<out Activity>)

    fun startForResult(intent: Intent, requestCode: Int)

    fun startForResult(intent: Intent, onResultOk: (Intent?) -> Unit)

    @Deprecated(message = "使用麻烦")
    fun startForResult(clazz: Class<out Activity>, requestCode: Int, args: Bundle? = null)
}
