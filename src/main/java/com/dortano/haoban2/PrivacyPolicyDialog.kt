/*
 * Shows a dialog that cannot be cancelled and fills the screen. It holds a rounded card with a web
 * page above a single button. Tapping the button dismisses the dialog and then runs the listener
 * passed to the constructor. onCreate builds the view tree through an Anko component bound to this
 * dialog. It then makes the window transparent, full-screen and dimmed behind, so only the centred
 * card stands out. Back press and outside touches are both disabled, which leaves the button as
 * the only way out.
 */
package com.dortano.haoban2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.dortano.haoban.account.R
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.heightPercent
import com.dortano.haoban.common.extension.isBold
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.widget.anko.AnkoContextDialogImpl
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

class PrivacyPolicyDialog(context: Context, val listener: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this comes before the
        // view tree is built below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        // Together these two calls block both outside taps and the back key, so only the button
        // can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val component = object : AnkoComponent<Dialog> {

            override fun createView(ui: AnkoContext<Dialog>): View = with(ui) {

                frameLayout {
                    relativeLayout {
                        HBApp.resources.apply {
                            // Clips the card to rounded corners with an 8 dp radius converted to
                            // pixels, for example 24 px at density 3.
                            RoundRectViewOutlineProvider.attach(this@relativeLayout, displayMetrics.density * 8)
                        }

                        // The generated id is given to the button below, so the web view can
                        // anchor itself above it inside the RelativeLayout.
                        val v = View.generateViewId()

                        ankoView({ HaobanWebView(it) }, theme = 0) {
                            loadUrl("https://mp.weixin.qq.com/s/Mq-GPgoWUQFbE6GBAFzHcg")
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            alignParentTop()
                            // Anchoring the web view's bottom to the button's top keeps the page
                            // between the card top and the button, so the button never covers it.
                            above(v)
                        }

                        textView {
                            id = v
                            text = "接受"
                            center()
                            isBold = true
                            textSizeDip = 16f
                            backgroundColorResource = R.color.default_back_ground
                            textColorResource = R.color.deep_green

                            setOnClickListener {
                                // The dialog is dismissed before the listener runs, so the
                                // listener always sees it already closed.
                                dismiss()
                                listener()
                            }
                        }.lparams {
                            width = matchParent
                            // 50 dp converted to pixels, for example 150 px at density 3.
                            height = (HBApp.resources.displayMetrics.density * 50).roundToInt()
                            alignParentBottom()
                        }
                    }.lparams {
                        // The card is sized by widthPercent(0.9f) and heightPercent(0.8f) of the
                        // outer frame and centred by gravity.
                        width = this@frameLayout.widthPercent(0.9f)
                        height = this@frameLayout.heightPercent(0.8f)
                        gravity = Gravity.CENTER
                    }
                    // The outer frame fills the dialog, which gives the card's centring and
                    // percentages the whole window to measure against.
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }
            }
        }
        // The returned view is discarded, so attaching the tree to the dialog rests on the
        // AnkoContextDialogImpl wrapping this dialog.
        component.createView(AnkoContextDialogImpl(this))

        window?.apply {
            // A transparent background removes the default dialog frame, and the MATCH_PARENT size
            // lets the dimmed area cover the full screen around the card.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            with(attributes) {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

}
