/*
 * Shows a centered dialog with an avatar, title, subtitle, message and two buttons. onCreate
 * copies the public properties into the views only once, so callers set them before the dialog is
 * first shown. The window gets a transparent background, the fullscreen flag and dimming behind
 * it, and the layout root is sized to 80% of the screen width. Each button click runs its listener
 * lambda with the dialog as receiver.
 */
package com.dortano.haoban.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.loadCustomerAvatar

/**
 * Title: 商务信息弹窗
 */
class BizAlertDialog constructor(context: Context) : Dialog(context) {

	var imageUrl: String? = null

	var title: String = ""

	var subTitle: String = ""

	var message: String = ""

	var negativeButtonText: String = "取消"

	var positiveButtonText: String = "确定"

	/**
	 * The default does nothing, so a replacement must call dismiss() itself to close the dialog.
	 */
	var positiveListener: (BizAlertDialog.() -> Unit) = { }

	var negativeListener: (BizAlertDialog.() -> Unit) = { this.dismiss() }

	override fun onCreate(savedInstanceState: Bundle?) {
		// Android requires window features to be requested before setContentView, so this call
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.layout_biz_alert)
		init()
		findViewById<ImageView>(R.id.iv_avatar).loadCustomerAvatar(this.imageUrl)
		findViewById<TextView>(R.id.txt_title).text = title
		findViewById<TextView>(R.id.tv_sub_title).text = subTitle
		findViewById<TextView>(R.id.tv_message).text = message
		findViewById<Button>(R.id.btn_neg).text = negativeButtonText
		findViewById<Button>(R.id.btn_pos).text = positiveButtonText

		findViewById<Button>(R.id.btn_neg).setOnClickListener {
			negativeListener(this)
		}

		findViewById<Button>(R.id.btn_pos).setOnClickListener {
			positiveListener(this)
		}

	}

	private fun init() {
		window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
		window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		// Child 0 of the content frame is the root of the inflated layout, so init() must run
		// after setContentView.
		val contentView = findViewById<View>(android.R.id.content) as ViewGroup
		val childAt = contentView.getChildAt(0)
		val layoutParams = childAt.layoutParams
		val displayMetrics: DisplayMetrics = context.resources.displayMetrics
		// For example, a 1080-pixel-wide screen gives round(864.0) = 864 pixels.
		layoutParams.width = Math.round(displayMetrics.widthPixels * 0.8f)
		val attributes = window!!.attributes
		attributes.gravity = Gravity.CENTER
		// WRAP_CONTENT lets the window shrink to the 80%-wide content instead of the default
		// dialog width.
		attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
	}

}
