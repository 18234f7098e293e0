/*
 * Builds a text-input dialog entirely in code with Anko: a fixed title, a bordered EditText, a
 * divider and a row holding cancel and OK buttons. onCreate removes the title bar, builds the view
 * tree (which assigns editText, cancelButton and okButton), then styles the window. No click
 * handling is attached here. Callers therefore use these three properties after the dialog has
 * been shown, and onCreate has run, to read the input and set listeners. Touching them earlier
 * throws, because they are lateinit.
 */
package com.dortano.haoban.daily.mvvm.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import com.dortano.haoban.daily.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class BizEditDialog(context: Context) : Dialog(context) {

    lateinit var editText: EditText

    lateinit var cancelButton: View

    lateinit var okButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // This no-argument call is the private builder below, not a Dialog overload. It must come
        // before init, which looks up the built layout as the content frame's first child.
        setContentView()
        init()
    }

    private fun setContentView() {
        setContentView(context.verticalLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)

            backgroundResource = R.drawable.alert_shape

            // The title is a fixed literal rather than a string resource, so it does not follow
            // the device locale the way the button labels do.
            textView("创建品牌") {
                gravity = Gravity.CENTER
            }.lparams(matchParent, wrapContent) {
                topMargin = dimen(R.dimen.size_24)
            }

            editText = editText {
                // The border is a GradientDrawable stroked 1dp in the c5 color, with corners
                // rounded by size_5. It replaces the EditText's default background, and
                // horizontalPadding keeps the typed text away from the stroke.
                val drawable = GradientDrawable()
                drawable.setStroke(dip(1), resources.getColor(R.color.c5_color))
                horizontalPadding = dimen(R.dimen.size_11)
                drawable.cornerRadius = dimen(R.dimen.size_5).toFloat()
                background = drawable
                textSizeDimen = R.dimen.text_t4_15pt
            }.lparams(matchParent, wrapContent) {
                horizontalMargin = dimen(R.dimen.size_24)
                topMargin = dimen(R.dimen.size_19)
            }

            // A grey rule one size_1 high separates the input area from the button row, pushed
            // down by size_28.
            view {
                setBackgroundColor(Color.parseColor("#E8E9ED"))
            }.lparams(matchParent, dimen(R.dimen.size_1)) {
                topMargin = dimen(R.dimen.size_28)
            }

            linearLayout {

                // Both buttons have width 0 and weight 1, so they split equally whatever the row
                // has left after the fixed-width divider. For example, an 864px row with a 2px
                // divider gives each button 431px.
                cancelButton = button {
                    textSizeDimen = R.dimen.text_t6_17pt
                    gravity = Gravity.CENTER
                    setText(R.string.cancel)
                    textColorResource = R.color.main_color_448cfa
                    backgroundResource = R.drawable.alert_right_selector
                }.lparams(0, matchParent) {
                    weight = 1f
                }

                view {
                    setBackgroundColor(Color.parseColor("#E8E9ED"))
                }.lparams(dimen(R.dimen.size_1), matchParent)

                // This button differs from cancel only in its label and bold typeface. Both share
                // the same text color and selector background.
                okButton = button {
                    textSizeDimen = R.dimen.text_t6_17pt
                    setText(R.string.ok_button)
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                    textColorResource = R.color.main_color_448cfa
                    backgroundResource = R.drawable.alert_right_selector
                }.lparams(0, matchParent) {
                    weight = 1f
                }

            }.lparams(matchParent, dimen(R.dimen.size_43))

        })
    }

    // Transparent, dimmed, centered window; content is 80% of the screen width.
    private fun init() {
        window.run {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Child 0 of the content frame is the verticalLayout handed to setContentView, so that
            // is the view whose width is fixed here.
            val dialogHostView = (findViewById(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0)
            val layoutParams = dialogHostView.layoutParams
            layoutParams.width = Math.round(context.resources.displayMetrics.widthPixels * 0.80f)
            // With WRAP_CONTENT on both axes, the window shrinks to the 80%-wide content and its
            // natural height, and gravity centers it on screen.
            attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
