/*
 * Builds and drives a centered modal dialog that announces an app update. It shows header artwork,
 * a title, version and message text, a download button and, unless the update is forced, a close
 * icon. The whole view tree is built once in onCreate from the public title, message, version and
 * isForce fields, so callers must set them before the dialog is first shown. After that, the host
 * reports download state through onStartDownload, onDownloadProgress, onDownloadFinish and
 * onDownloadError, which only change the stored button and close pane.
 */
package com.dortano.haoban.app.update.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.dortano.haoban.app.update.R
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider

import kotlin.math.roundToInt

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * listener runs on each click of the download button until onDownloadFinish replaces that handler;
 * cancelListener runs from the close icon just before the dialog dismisses itself.
 */
class UpdateInfoDialog(
    context: Context,
    val listener: () -> Unit,
    val cancelListener: () -> Unit
) : Dialog(context) {

    var title: String = "发现新版本"
    var message: String = ""
    /**
     * Must be assigned before onCreate runs, because the version line reads it and an unassigned
     * lateinit property throws on access.
     */
    lateinit var version: String
    var isForce: Boolean = false

    private lateinit var downloadButton: Button

    /**
     * Stays null when isForce was true at creation, so the safe calls in the download callbacks do
     * nothing and no close icon exists.
     */
    private var closePane: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val displayMetrics = context.resources.displayMetrics
        // The dialog is 80% of the screen width; for example, a 1080 px wide screen gives 864 px,
        // and the header heights below scale from this value.
        val width = (displayMetrics.widthPixels * 0.8f).roundToInt()

        setContentView(object : AnkoComponent<Dialog> {
            override fun createView(ui: AnkoContext<Dialog>): View = with(ui) {
                verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL

                    // The header frame keeps a 607:380 ratio to the width (about 541 px tall at
                    // 864 px), which is taller than the background band, so the full-size rocket
                    // overlay reaches above the rounded band.
                    frameLayout {

                        imageView {
                            RoundRectViewOutlineProvider.attach(this, dip(12))
                            setImageResource(R.drawable.rocket_head_bg)
                            scaleType = ImageView.ScaleType.FIT_XY
                        }.layoutParams = android.widget.FrameLayout.LayoutParams(matchParent, (width / 607f * 269).roundToInt()).also {
                            it.gravity = Gravity.BOTTOM
                        }

                        imageView(R.drawable.rocket_with_cloud) {
                            scaleType = ImageView.ScaleType.FIT_XY
                        }.lparams(matchParent, matchParent)

                    }.layoutParams = LinearLayout.LayoutParams(matchParent, (width / 607f * 380).roundToInt())

                    verticalLayout {
                        makeBackground(
                            radii = floatArrayOf(0f, 0f, 12f, 12f),
                            color = Color.WHITE
                        )
                        horizontalPadding = dip(24)
                        bottomPadding = dip(24)
                        textView(title) {
                            paint.isFakeBoldText = true
                            gravity = Gravity.CENTER_HORIZONTAL
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                            textColor = Color.parseColor("#222222")
                        }.lparams(matchParent, wrapContent)

                        textView("V $version\n$message") {
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                            textColor = Color.parseColor("#89949C")
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(10)
                        }

                        button("立即更新") {
                            setOnClickListener { listener.invoke() }
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        }.lparams(matchParent, dip(34)) {
                            topMargin = dip(24)
                        }.also {
                            // Kept so the download callbacks can later change this button's text,
                            // enabled state and click handler.
                            downloadButton = it
                        }

                    }.lparams(matchParent, wrapContent)

                    // isForce is read only here, so changing it after onCreate neither adds nor
                    // removes the close icon.
                    if (!isForce) {
                        closePane = frameLayout {
                            imageView(R.drawable.ic_vec_error_with_circle) {
                                scaleType = ImageView.ScaleType.FIT_XY
                                setOnClickListener {
                                    cancelListener.invoke()
                                    dismiss()
                                }
                            }.layoutParams = android.widget.FrameLayout.LayoutParams(
                                dip(28),
                                dip(28)
                            ).also {
                                it.gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(14)
                        }
                    }
                }
            }
        }.createView(AnkoContext.create(context, this, false)))

        // Back presses and outside touches cannot dismiss the dialog, which leaves the close icon
        // as the only way out, and only for non-forced updates.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        init(width)
    }

    private fun init(width: Int) {
        window!!.apply {
            // A transparent window background lets the rounded corners and the taller header show
            // without a theme frame behind them.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.2f
                this.width = width
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Hides the close icon and disables the button, so the user can neither leave nor restart the
     * download while it runs.
     */
    fun onStartDownload() {
        closePane?.gone()
        downloadButton.isEnabled = false
    }

    /**
     * Swaps the click handler to action, so later clicks no longer call listener; the close icon
     * shows again if it exists.
     */
    fun onDownloadFinish(action: () -> Unit) {
        closePane?.show()
        downloadButton.text = "点击安装"
        downloadButton.isEnabled = true
        downloadButton.setOnClickListener { action.invoke() }
    }

    /**
     * Re-enables the button with its current click handler left in place, so a click after a
     * failure repeats whatever that handler does.
     */
    fun onDownloadError() {
        downloadButton.isEnabled = true
        downloadButton.text = "下载失败，立即重新下载"
        closePane?.show()
    }

    @SuppressLint("SetTextI18n")
    fun onDownloadProgress(progress: Int) {
        // The value is shown as given with a percent sign, with no clamping; for example, 42
        // becomes "42%".
        downloadButton.text = "$progress%"
    }
}
