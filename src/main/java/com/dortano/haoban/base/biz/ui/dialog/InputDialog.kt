/*
 * Shows a bottom-anchored text input dialog with cancel and send actions, built in code with Anko
 * during onCreate. onCreate builds the layout and stores the send label and the edit field in
 * lateinit fields, then init() configures the window, then a text watcher enables send once the
 * input exceeds five characters. Send passes the trimmed text and this dialog to the listener and
 * does not dismiss by itself, so the listener can close the dialog.
 */
package com.dortano.haoban.base.biz.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.dortano.haoban.common.EmojiFilter
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.selectableItemBackgroundBorderless
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.common.widget.anko.AnkoContextDialogImpl
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

/**
 * 底部弹出的输入对话框
 */
class InputDialog(
  context: Context,
  val hint: String,
  val listener: (String, Dialog) -> Unit
): Dialog(context) {

  /**
   * Both fields are assigned only inside onCreate, so reading them before the dialog is created
   * throws.
   */
  lateinit var input: EditText
  lateinit var send: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Together with requestFocus on the edit field, this makes the soft keyboard appear when the
    // dialog shows.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    object: AnkoComponent<Dialog> {
      override fun createView(ui: AnkoContext<Dialog>): View {
        return with(ui) {
          verticalLayout {
            // Only the top corners are rounded, matching a sheet that rises from the bottom edge.
            makeBackground(Color.WHITE, radii = floatArrayOf(6f, 6f, 0f, 0f))
            frameLayout {
              textView("取消") {
                gravity = Gravity.CENTER
                horizontalPadding = dip(10)
                verticalPadding = dip(10)
                textSizeDip = 16f
                background = context.selectableItemBackgroundBorderless()
                setOnClickListener {
                  dismiss()
                }
              }.lparams {
                gravity = Gravity.START
              }
              textView("发送") {
                // Send starts disabled, and only the text watcher below enables it.
                isEnabled = false
                horizontalPadding = dip(10)
                verticalPadding = dip(10)
                gravity = Gravity.CENTER
                background = context.selectableItemBackgroundBorderless()
                textSizeDip = 16f
                paint.isFakeBoldText = true
                setOnClickListener {
                  listener(input.trimString(), this@InputDialog)
                }
              }.lparams {
                gravity = Gravity.END
              }.run {
                // lparams returns the styled TextView, so run stores that view as send for the
                // watcher to toggle.
                send = this
              }
            }
            view {
              backgroundColorResource = R.color.divider_color
            }.lparams(matchParent, dimen(R.dimen.line_size))
            input = editText {
              requestFocus()
              hint = this@InputDialog.hint
              verticalPadding = dip(8)
              horizontalPadding = dip(16)
              textSizeDip = 14f
              // Emoji are filtered out and input is capped at 200 characters.
              filters = arrayOf(EmojiFilter(), InputFilter.LengthFilter(200))
            }.lparams(matchParent, dip(154))
          }
        }
      }
    }.createView(AnkoContextDialogImpl(this))
    init()
    // The watcher fires only on later edits, so the initially empty field keeps send disabled.
    input.addTextChangedListener(object: TextWatcher{
      override fun afterTextChanged(s: Editable?) {
        // 输入超过 5 个字符才允许发送
        send.isEnabled = s != null && s.length > 5
      }

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })
  }

  /**
   * 初始化
   */
  private fun init() {
    setCanceledOnTouchOutside(true)
    val window = window!!
    // A fully transparent window background lets the rounded white layout show its corners.
    window.setBackgroundDrawable(ColorDrawable(0))
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    val attributes = window.attributes
    // The content behind is dimmed by 40 percent, and the dialog spans the full width at the
    // bottom, with its height sized to its content.
    attributes.dimAmount = 0.4f
    attributes.gravity = Gravity.BOTTOM
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
  }

}
