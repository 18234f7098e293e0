/*
 * Shows a confirmation dialog with a title, an avatar loaded from a URL, a subtitle, a message and
 * cancel/OK buttons. Callers set the four text properties and both listeners before the dialog is
 * first shown, because onCreate copies them into the views once; later changes to these fields do
 * not reach the views. init then sizes and styles the window around the inflated layout.
 */
package com.dortano.haoban.daily.mvvm.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.loadClerkAvatar

class BizAlertDialog(context: Context) : Dialog(context) {

    var title = ""

    var imageUrl = ""

    var subTitle = ""

    var message = ""

    /**
     * Called with this dialog when OK is tapped. Nothing here dismisses the dialog, so the
     * listener must call dismiss itself if the dialog should close. The default does nothing.
     */
    var positiveListener: (dialog: BizAlertDialog) -> Unit = {}

    var negativeListener: (dialog: BizAlertDialog) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super.onCreate and setContentView because the
        // window rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_biz_alert)
        // init reads the first child of the content frame, so it has to run after setContentView.
        // If it ran earlier, that child would be null and the layoutParams access would throw.
        init()

        findViewById<TextView>(R.id.txt_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_title).text = title

        findViewById<ImageView>(R.id.iv_avatar).apply {
            loadClerkAvatar(imageUrl)
        }

        findViewById<TextView>(R.id.tv_sub_title).apply {
            text = subTitle
        }

        findViewById<TextView>(R.id.tv_message).apply {
            text = message
        }

        findViewById<Button>(R.id.btn_neg).apply {
            // The label is read through the dialog's context, which is qualified here because a
            // bare context inside apply would refer to the button's own.
            text = this@BizAlertDialog.context.getString(R.string.cancel)
            setOnClickListener {
                negativeListener.invoke(this@BizAlertDialog)
            }
        }

        findViewById<Button>(R.id.btn_pos).apply {
            text = this@BizAlertDialog.context.getString(R.string.ok_button)
            setOnClickListener {
                positiveListener.invoke(this@BizAlertDialog)
            }
        }
    }

    // Transparent, dimmed, centered window; content is 80% of the screen width.
    private fun init() {
        window.run {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val dialogHostView = (findViewById(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0)
            val layoutParams = dialogHostView.layoutParams
            // The width is written into the content view's existing params object, and the
            // WRAP_CONTENT window width below follows it. For example, a 1080px-wide screen gives
            // round(864.0) = 864px.
            layoutParams.width = Math.round(context.resources.displayMetrics.widthPixels * 0.80f)
            attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
