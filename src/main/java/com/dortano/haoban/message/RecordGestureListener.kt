/*
 * Turns a press-and-hold on a TextView into a voice recording with a centred overlay panel. attach
 * restyles the button through callbacks and feeds every touch to a GestureDetector that drives
 * this listener. A down event highlights the button. A long press vibrates, checks microphone
 * permission, builds the overlay and starts a Recorder. Scrolling switches between cancel and
 * volume panels, lifting the finger stops or cancels, and the Recorder callbacks update the bars
 * or countdown and call reset. Which of volumeView, cancelView and countdownView is non-null
 * records which panel is showing, and reset clears them all for the next press.
 */
package com.dortano.haoban.message

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.extension.widthPercentF

import java.io.File

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * The callbacks let the caller restyle its own view: onScroll gets true while the gesture counts
 * as cancelled, and onEnd gets the file and the Long that the Recorder reports.
 */
class RecordGestureListener(val activity: Activity, val onStart: () -> Unit, val onLongPress: () -> Unit, val onScroll: (Boolean) -> Unit, val onEnd: (File, Long) -> Unit, val onCancel: () -> Unit, val onError: (Throwable) -> Unit) : GestureDetector.SimpleOnGestureListener() {
    private var recorder: Recorder? = null
    /**
     * Running sum of distanceY since the long press started; onScroll compares it with 100 to
     * decide cancellation.
     */
    private var scrollY = 0f
    private lateinit var rootContainer: View
    private lateinit var volumeContainer: FrameLayout
    private var volumeView: ViewGroup? = null
    private var cancelView: View? = null
    private var countdownView: TextView? = null
    private var countdownCancelView: TextView? = null
    private var canceled = false

    /**
     * Returning true claims the gesture so later scroll and long-press events reach this listener.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        onStart()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        vibrate()
        // On a denied check a permission request is shown and this press ends as a cancel, so
        // recording can only begin on a later long press.
        if (!checkSelfPermission(activity)) {
            onCancel()
            return
        }

        onLongPress()
        // Every finishing lambda calls reset after notifying the caller, so the overlay is removed
        // however recording ends.
        val recorder = Recorder(activity, { file, duration ->
            onEnd(file, duration)
            reset()
        }, {
            onCancel()
            reset()
        }, {
            onError(it)
            reset()
        }, {
            // Only values up to 10000 are shown, divided by 1000 and truncated, so 9500 displays 9
            // and 10000 displays 10.
            if (it <= 10000) {
                invalidateCountdownView((it / 1000).toInt())
            }
        }, {
            invalidateVolume(it)
        })

        // initUI must run before start because the Recorder callbacks use volumeContainer, which
        // is lateinit. recorder is also assigned before start so their isRecording checks see this
        // recorder.
        initUI()
        this.recorder = recorder
        canceled = false
        scrollY = 0f
        recorder.start()
    }

    private fun invalidateCountdownView(second: Int) {

        if (recorder?.isRecording() != true) {
            return
        }

        // After the first call builds the countdown panel, later calls only change its number.
        if (countdownView != null) {
            countdownView?.text = second.toString()
            return
        }

        // The countdown replaces whichever volume or cancel panel was showing, and its presence
        // then blocks both volume updates and scroll-driven panel swaps.
        volumeContainer.removeAllViews()
        volumeContainer.verticalLayout {
            backgroundDrawable = createGradientDrawable(0xFF6F7887.toInt(), radius = 4f)
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

            countdownView = textView(second.toString()) {
                textSizeDip = 60f
                textColor = Color.WHITE
                centerHorizontal()
            }.lparams(matchParent)

            countdownCancelView = textView("手指上滑，取消发送") {
                textSizeDip = 14f
                textColorStr = "#C5C9CF"
            }.lparams {
                topMargin = sizeByRatio(30)
                bottomMargin = sizeByRatio(15)
            }

            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
    }

    private fun checkSelfPermission(activity: Activity): Boolean {

        val checkResult = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)

        // Request code 1000 comes back through the activity's permission result callback; this
        // listener never reads that result.
        if (checkResult == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 1000)
        }

        return checkResult == PackageManager.PERMISSION_GRANTED
    }

    private fun vibrate() {
        val systemService = HBApp.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (systemService.hasVibrator()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // One-shot of 100 ms at amplitude 200 on API 26 and above, and a plain 100 ms
                // vibration below that.
                systemService.vibrate(VibrationEffect.createOneShot(100, 200))
            } else {
                systemService.vibrate(100)
            }
        }
    }


    private fun initUI() {
        // The overlay fills the activity's content view and centres a 160 by 160 scaled container,
        // which each panel method empties and refills.
        activity.findViewById<ViewGroup>(android.R.id.content).verticalLayout {
            center()

            volumeContainer = frameLayout {
            }.lparams(sizeByRatio(160), sizeByRatio(160))

            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }.apply { rootContainer = this }

    }

    /**
     * canceled is not cleared here; onLongPress and onLongPressUp reset it.
     */
    private fun reset() {
        rootContainer.removeSelfFromParent()
        scrollY = 0f
        recorder = null
        cancelView = null
        countdownView = null
        countdownCancelView = null
        volumeView = null
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        scrollY += distanceY
        if (recorder?.isRecording() == true) {

            // The threshold compares the accumulated total, not a single step. If the deltas sum
            // to 120 the press is cancelled, and scrolling back until the sum drops to 100 or less
            // restores it.
            canceled = scrollY > 100

            onScroll(canceled)

            // While the countdown is visible the caller is still told about cancellation, but the
            // panel stays.
            if (countdownCancelView != null) {
                return true
            }

            // Each panel is rebuilt only when the state flips, not on every scroll event.
            if (canceled && cancelView == null) {
                println("取消")
                addCancelView()
            } else if (!canceled && cancelView != null) {
                println("录音")
                addVolumeView()
            }
        }


        return true
    }

    /**
     * Reacts to lifting the finger after a long press, and clears canceled for the next gesture.
     */
    override fun onLongPressUp() {

        // Returns early only when a recorder exists but is not recording. With no recorder both
        // calls below do nothing and only canceled is cleared.
        if (!(recorder == null || recorder?.isRecording() == true)) {
            return
        }

        if (canceled) {
            println("取消录音")
            recorder?.cancel()
        } else {
            recorder?.stop()
            println("保存录音")
        }

        canceled = false
    }

    private fun invalidateVolume(index: Int) {

        // Volume levels are ignored while the countdown or cancel panel is showing.
        if (countdownView != null || cancelView != null) {
            return
        }

        // A null recorder does not return here; only one that reports not recording does.
        if (recorder?.isRecording() == false) {
            return
        }

        // Panel changes are posted to the UI thread because this method runs from the Recorder's
        // volume callback.
        activity.runOnUiThread(object : Runnable {
            override fun run() {

                if (volumeView == null) {
                    addVolumeView()
                }

                volumeView?.apply {
                    // index sets how many bars from the bottom are lit. With 8 bars and index 3,
                    // viewIndex is 4, so children 4 to 7 are selected; index 0 lights only the
                    // last bar, and 7 or more lights all of them.
                    val viewIndex = childCount - index - 1
                    repeat(childCount) {
                        getChildAt(it).isSelected = viewIndex <= it && childCount > it
                    }
                }
            }
        })
    }

    /**
     * The cancel panel shows an icon and a hint; scrolling back below the threshold swaps in
     * addVolumeView again.
     */
    private fun addCancelView() {
        volumeContainer.removeAllViews()

        volumeView = volumeView

        volumeContainer.verticalLayout {
            backgroundDrawable = createGradientDrawable(0xFF6F7887.toInt(), radius = 4f)
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL


            imageView(R.drawable.ic_vec_record_cancel) {
                scaleType = ImageView.ScaleType.FIT_XY
            }.lparams(sizeByRatio(56), sizeByRatio(56)) {
                bottomMargin = sizeByRatio(30)
            }


            textView("松开手指，取消发送") {
                textSizeDip = 14f
                textColor = Color.WHITE
                center()
                backgroundDrawable = createGradientDrawable(Color.parseColor("#C56067"), radius = 2f)
            }.lparams(sizeByRatio(145), sizeByRatio(27)) {
                bottomMargin = sizeByRatio(12)
            }

            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }.apply { cancelView = this }

    }

    private fun addVolumeView() {
        volumeContainer.removeAllViews()
        // Clearing cancelView lets onScroll and invalidateVolume see that the volume panel is
        // back.
        this.cancelView = null

        volumeContainer.verticalLayout {

            backgroundDrawable = createGradientDrawable(0xFF6F7887.toInt(), radius = 4f)
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

            linearLayout {

                orientation = LinearLayout.HORIZONTAL

                center()

                imageView(R.drawable.ic_vec_chat_record) {
                    scaleType = ImageView.ScaleType.FIT_XY
                }.lparams(sizeByRatio(64), sizeByRatio(64))

                // volumeView is the bar column whose children invalidateVolume selects; the
                // selected state switches each bar from grey to white.
                volumeView = verticalLayout {
                    repeat(8) {
                        view {
                            backgroundDrawable = createStateListDrawable(
                                    selected = createGradientDrawable(Color.WHITE, radius = 1f),
                                    normal = createGradientDrawable(0xFF8B939F.toInt(), radius = 1f))
                        }.lparams(sizeByRatio(40 - it * 4), sizeByRatio(4)) {
                            // Only the first bar has no top margin, giving an even 4-unit gap
                            // between bars.
                            topMargin = if (it == 0) 0 else sizeByRatio(4)
                        }
                    }
                }
            }
            textView("手指上滑，取消发送") {
                textSizeDip = 14f
                textColorStr = "#C5C9CF"
            }.lparams {
                topMargin = sizeByRatio(20)
                bottomMargin = sizeByRatio(15)
            }

            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
    }

    private fun createCountDownView(): TextView {

        return TextView(activity).apply {

            backgroundDrawable = createGradientDrawable(0x77000000, radius = 6f)
            gravity = Gravity.CENTER

            setTextColor(Color.WHITE)
            text = "取消"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPercentF(0.08f))
            layoutParams = FrameLayout.LayoutParams(activity.widthPercent(0.3f), activity.widthPercent(0.3f)).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    companion object {
        /**
         * desc needs at least three entries: index 0 is the idle label, 1 the recording label, 2
         * the label while cancelled. The default uses the same text for 1 and 2.
         */
        fun attach(target: TextView, activity: Activity,
                   onEnd: (File, Long) -> Unit,
                   desc: Array<String> = arrayOf("按住  对讲", "松开  结束", "松开  结束")) {


            val normalColor = 0xFFEBECF0.toInt()
            val highlightColor = 0xFFD6DADE.toInt()

            // Every ending path below restores normalColor and the idle label, undoing this
            // highlight.
            val onStart: () -> Unit = {
                target.setBackgroundDrawable(createGradientDrawable(highlightColor, radius = 4f))
            }

            val onEndF: (File, Long) -> Unit = { file, length ->
                target.setBackgroundDrawable(createGradientDrawable(normalColor, radius = 4f))
                target.text = desc[0]
                onEnd(file, length)
            }

            val onError: (Throwable) -> Unit = {
                target.setBackgroundDrawable(createGradientDrawable(normalColor, radius = 4f))
                target.text = desc[0]
            }

            val onCancel: () -> Unit = {
                target.setBackgroundDrawable(createGradientDrawable(normalColor, radius = 4f))
                target.text = desc[0]
            }

            val onLongPress: () -> Unit = {
                target.text = desc[1]
            }

            val onScroll: (Boolean) -> Unit = {
                target.text = desc[if (it) 2 else 1]
            }

            val listener = RecordGestureListener(activity, onStart, onLongPress, onScroll, onEndF, onCancel, onError)
            val detector = GestureDetector(activity, listener)
            // The listener returns the detector's result, which onDown makes true for a press.
            target.setOnTouchListener { v, event ->

                val handled = detector.onTouchEvent(event)
                // A press that ends without a recorder restores the idle look set in onStart.
                if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && listener.recorder == null) {
                    onCancel()
                }
                handled
            }
        }
    }
}
