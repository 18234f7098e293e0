/*
 * A plain mutable holder for one alert's texts, icon, button listeners and cancel flag.
 * AlertDialogBuilder.show() fills it, and it is handed to TopDialogActivity by id.
 */
package com.dortano.haoban.common.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable

class AlertTransmitter {
	var title: String? = null
	var message: String? = null
	var icon: Drawable? = null
	var positiveText: String? = null
	var negativeText: String? = null
	var positiveListener: DialogInterface.OnClickListener? = null
	var negativeListener: DialogInterface.OnClickListener? = null
	var isCancelable: Boolean = false
}
