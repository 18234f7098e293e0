/*
 * A bottom-anchored dialog that offers three ways to add clerks and passes each choice to a
 * callback from the caller. Tapping tv_0, tv_1 or tv_2 runs invite, local or input with this
 * dialog as the argument and then dismisses it, while tv_exit only dismisses.
 */
package com.dortano.haoban.phonebook.mvvm.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dortano.haoban.phonebook.R

/**
 * desc   :  添加店员方式选择器
 */

class AddClerksMethodPickerDialog(context: Context,
                                  val invite: (AddClerksMethodPickerDialog) -> Unit,
                                  val local: (AddClerksMethodPickerDialog) -> Unit,
                                  val input: (AddClerksMethodPickerDialog) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature has to be requested before any content is set, so this call comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_clerks_picker)
        // The transparent background lets the layout's own shape show. The window spans the full
        // width at the bottom, takes the content's height and dims what lies behind by 0.4.
        window?.apply {
            setWindowAnimations(R.style.pop_anim_style)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.apply {
                dimAmount = 0.4f
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        findViewById<View>(R.id.tv_0)
            .setOnClickListener {
                // The callback runs before dismiss, so it still gets a dialog that is showing.
                invite(this)
                this.dismiss()
            }
        findViewById<View>(R.id.tv_1)
            .setOnClickListener {
                local(this)
                this.dismiss()
            }
        findViewById<View>(R.id.tv_2)
            .setOnClickListener {
                input(this)
                this.dismiss()
            }
        findViewById<View>(R.id.tv_exit)
            .setOnClickListener {
                this.dismiss()
            }
    }
}
