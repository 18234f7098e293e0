package com.google.zxing.client.android

import android.app.Activity
import android.content.DialogInterface

/**
 * Closes the activity when its error dialog is answered or cancelled.
 */
class FinishListener(private val activityToFinish: Activity) :
    DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        activityToFinish.finish()
    }

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        activityToFinish.finish()
    }
}
