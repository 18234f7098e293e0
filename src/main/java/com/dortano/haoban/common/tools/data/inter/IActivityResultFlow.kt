/*
 * Declares one callback that takes an activity's request code, result code and optional result
 * Intent.
 */
package com.dortano.haoban.common.tools.data.inter

import android.content.Intent

interface IActivityResultFlow {

    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
