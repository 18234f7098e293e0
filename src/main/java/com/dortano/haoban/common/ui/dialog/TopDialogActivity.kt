/*
 * The transmitter map is static, so the code that registers an alert and the activity instance
 * that shows it share it across threads, with the map itself as the lock. onCreate removes its
 * entry, builds the alert from it, and ties the alert's dismissal to finish(). onDestroy breaks
 * that link before it closes the alert itself.
 */
package com.dortano.haoban.common.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * A see-through activity that only hosts one alert, so [AlertDialogBuilder] can raise an alert
 * from any Context. The alert's data (listeners and drawables cannot travel in an Intent) is
 * registered under an id that the intent carries in [KEY_TRANSMITTER_ID].
 * The activity closes when the alert goes away.
 */
class TopDialogActivity : AppCompatActivity() {

    companion object {
        const val KEY_TRANSMITTER_ID = "key_transmitter_id"

        /**
         * An entry stays here until an activity whose intent carries its id is created.
         */
        private val transmitters = HashMap<String, AlertTransmitter>()

        @JvmStatic
        fun addAlertDataTransmitter(id: String, transmitter: AlertTransmitter) {
            synchronized(transmitters) { transmitters[id] = transmitter }
        }

        /**
         * The entry is removed as it is read, so each transmitter drives at most one alert. A
         * second launch with the same id, or an intent with no id, finds nothing.
         */
        private fun takeAlertDataTransmitter(id: String?): AlertTransmitter? =
            synchronized(transmitters) { transmitters.remove(id) }
    }

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transmitter = takeAlertDataTransmitter(intent.getStringExtra(KEY_TRANSMITTER_ID))
        // This branch is also taken when the activity is recreated, for example after a rotation,
        // because the entry was already removed the first time.
        if (transmitter == null) {
            finish()
            return
        }
        val builder = AlertDialog.Builder(this)
            .setTitle(transmitter.title)
            .setMessage(transmitter.message)
            .setIcon(transmitter.icon)
            .setCancelable(transmitter.isCancelable)
        // A button is added when either its text or its listener is set. A missing text falls back
        // to the platform's OK label, and a button with no listener just closes the alert.
        if (transmitter.positiveText != null || transmitter.positiveListener != null) {
            builder.setPositiveButton(transmitter.positiveText ?: getString(android.R.string.ok)) { d, which ->
                transmitter.positiveListener?.onClick(d, which)
            }
        }
        if (transmitter.negativeText != null || transmitter.negativeListener != null) {
            builder.setNegativeButton(transmitter.negativeText ?: getString(android.R.string.cancel)) { d, which ->
                transmitter.negativeListener?.onClick(d, which)
            }
        }
        dialog = builder.create().apply {
            setCanceledOnTouchOutside(transmitter.isCancelable)
            // Whichever way the alert closes (a button, back, or an outside tap when cancelable),
            // the host activity finishes.
            setOnDismissListener(DialogInterface.OnDismissListener { finish() })
            show()
        }
    }

    override fun finish() {
        super.finish()
        // Both animations are 0, so the see-through host leaves with no visible transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // The listener is cleared first so that this dismiss does not call finish() again on an
        // activity that is already being destroyed.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        super.onDestroy()
    }
}
