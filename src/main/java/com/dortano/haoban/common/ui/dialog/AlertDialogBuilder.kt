/*
 * Collects alert settings through chained setters, each returning the same builder, and show()
 * copies them into a new AlertTransmitter. The transmitter is registered with TopDialogActivity
 * under a string id, and only that id is put in the Intent, while the listeners and drawable stay
 * in the registered object. All setters must be called before show(), since later changes are not
 * copied.
 */
package com.dortano.haoban.common.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable

class AlertDialogBuilder(private val context: Context) {
	private var title: String? = null
	private var message: String? = null
	private var icon: Drawable? = null
	private var positiveText: String? = null
	private var negativeText: String? = null
	private var positiveListener: DialogInterface.OnClickListener? = null
	private var negativeListener: DialogInterface.OnClickListener? = null
	/**
	 * Stays false unless setCancelable is called.
	 */
	private var cancelable: Boolean = false

	fun setTitle(title: String): AlertDialogBuilder {
		this.title = title
		return this
	}

	fun setMessage(message: String): AlertDialogBuilder {
		this.message = message
		return this
	}

	fun setIcon(icon: Drawable): AlertDialogBuilder {
		this.icon = icon
		return this
	}

	fun setPositiveText(positiveText: String): AlertDialogBuilder {
		this.positiveText = positiveText
		return this
	}

	fun setNegativeText(negativeText: String): AlertDialogBuilder {
		this.negativeText = negativeText
		return this
	}

	fun setPositiveButton(positiveListener: DialogInterface.OnClickListener): AlertDialogBuilder {
		this.positiveListener = positiveListener
		return this
	}

	fun setNegativeButton(negativeListener: DialogInterface.OnClickListener): AlertDialogBuilder {
		this.negativeListener = negativeListener
		return this
	}

	fun setCancelable(cancelable: Boolean): AlertDialogBuilder {
		this.cancelable = cancelable
		return this
	}

	fun show() {
		val transmitter = AlertTransmitter()
		transmitter.message = message
		transmitter.title = title
		transmitter.icon = icon
		transmitter.positiveText = positiveText
		transmitter.negativeText = negativeText
		transmitter.positiveListener = positiveListener
		transmitter.negativeListener = negativeListener
		transmitter.isCancelable = cancelable
		// The id is the current time in milliseconds, written as a decimal string.
		val transmitterId = System.currentTimeMillis().toString()
		// Registration happens before startActivity, so the transmitter is already stored under
		// the id that the Intent carries.
		TopDialogActivity.addAlertDataTransmitter(transmitterId, transmitter)
		val intent = Intent(context, TopDialogActivity::class.java)
		intent.putExtra(TopDialogActivity.KEY_TRANSMITTER_ID, transmitterId)
		// Assigning flags replaces all earlier flags, and addFlags then ORs NEW_TASK in; swapping
		// these two lines would drop NEW_TASK, which Android needs to start an activity from a
		// non-activity Context.
		intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		context.startActivity(intent)
	}
}
