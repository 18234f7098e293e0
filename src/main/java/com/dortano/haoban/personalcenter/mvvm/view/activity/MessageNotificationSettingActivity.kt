package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.dortano.haoban.common.model.Time
import com.dortano.haoban.common.model.TimeRange
import com.dortano.haoban.common.sharedPreference.DelegatesExt
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.personalcenter.R

/**
 * 消息提醒: whether new messages notify, and a quiet period in which they don't. The values live in
 * the "config" preferences under the keys the IM centre reads when a message arrives
 * (enableNotification, quietNotification, quietTimeRange).
 */
class MessageNotificationSettingActivity : BaseAct() {

    private var enableNotification by DelegatesExt.preference("enableNotification", true)
    private var quietNotification by DelegatesExt.preference("quietNotification", false)
    private var quietTimeRange by DelegatesExt.preference<TimeRange?>("quietTimeRange", null)

    private lateinit var quietRangeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_notification_setting)

        quietRangeView = findViewById(R.id.quiet_range)
        val notificationSwitch = findViewById<Switch>(R.id.switch_notification)
        val quietSwitch = findViewById<Switch>(R.id.switch_quiet)

        notificationSwitch.isChecked = enableNotification
        quietSwitch.isChecked = quietNotification
        showQuietRange()

        notificationSwitch.setOnCheckedChangeListener { _, isChecked -> enableNotification = isChecked }
        quietSwitch.setOnCheckedChangeListener { _, isChecked ->
            quietNotification = isChecked
            // Turning quiet mode on without a period asks for one.
            if (isChecked && quietTimeRange == null) {
                pickQuietRange(quietRangeView)
            }
            showQuietRange()
        }
    }

    /**
     * Picks the start, then the end of the quiet period. The end may be earlier than the start: the
     * period then runs across midnight.
     */
    fun pickQuietRange(v: View) {
        val current = quietTimeRange ?: TimeRange(Time(22, 0), Time(8, 0))
        TimePickerDialog(this, R.style.HBDialogTheme, { _, startHour, startMinute ->
            TimePickerDialog(this, R.style.HBDialogTheme, { _, endHour, endMinute ->
                quietTimeRange = TimeRange(Time(startHour, startMinute), Time(endHour, endMinute))
                showQuietRange()
            }, current.end.hour, current.end.minute, true).apply { setTitle(R.string.quiet_end_time) }.show()
        }, current.start.hour, current.start.minute, true).apply { setTitle(R.string.quiet_start_time) }.show()
    }

    private fun showQuietRange() {
        quietRangeView.visibility = if (quietNotification) View.VISIBLE else View.GONE
        quietRangeView.text = quietTimeRange?.let { getString(R.string.quiet_range_format, it.start.toString(), it.end.toString()) }
            ?: getString(R.string.quiet_range_not_set)
    }
}
