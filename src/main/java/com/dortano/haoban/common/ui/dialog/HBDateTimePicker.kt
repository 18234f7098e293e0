/*
 * Shows a date picker as a DialogFragment whose starting date travels in its arguments bundle. The
 * factory methods put the year, zero-based month and day into that bundle. onCreate reads them
 * back into fields and falls back to today's date for any missing key. onCreateDialog then hands
 * those fields to a platform DatePickerDialog, and the chosen date reaches the registered
 * DateSetListener with its month turned one-based.
 */
package com.dortano.haoban.common.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.R
import androidx.fragment.app.DialogFragment
import com.dortano.haoban.common.lang.Date
import java.util.Calendar
import java.util.Locale

class HBDateTimePicker : DialogFragment() {
    companion object {
        /**
         * Bundle keys shared by the factories and onCreate; both sides must use the same strings.
         */
        private var YEAR = "YEAR"
        private var MONTH = "MONTH"
        private var DAY = "DAY"

        @Deprecated("")
        fun newInstance(time: Long): HBDateTimePicker {
            // Calendar.MONTH is zero-based, so a time in March stores 2, the form DatePickerDialog
            // expects.
            val c = Calendar.getInstance(Locale.CHINA)
            c.timeInMillis = time

            val bundle = Bundle()
            bundle.putInt(YEAR, c.get(Calendar.YEAR))
            bundle.putInt(MONTH, c.get(Calendar.MONTH))
            bundle.putInt(DAY, c.get(Calendar.DAY_OF_MONTH))

            val picker = HBDateTimePicker()
            picker.arguments = bundle

            return picker
        }

        fun newInstance(date: Date): HBDateTimePicker {
            val c = Calendar.getInstance(Locale.CHINA)
            c.timeInMillis = date.time

            val bundle = Bundle()
            bundle.putInt(YEAR, c.get(Calendar.YEAR))
            bundle.putInt(MONTH, c.get(Calendar.MONTH))
            bundle.putInt(DAY, c.get(Calendar.DAY_OF_MONTH))

            val picker = HBDateTimePicker()
            picker.arguments = bundle

            return picker
        }

        /**
         * With no arguments, onCreate falls back to the current date for all three fields.
         */
        fun newInstance(): HBDateTimePicker {
            return HBDateTimePicker()
        }

        /**
         * The month is stored unchanged and later passed straight to DatePickerDialog, so callers
         * must give it zero-based, for example 0 for January.
         */
        fun newInstance(year: Int, month: Int, day: Int): HBDateTimePicker {
            val bundle = Bundle()
            bundle.putInt(YEAR, year)
            bundle.putInt(MONTH, month)
            bundle.putInt(DAY, day)

            val picker = HBDateTimePicker()
            picker.arguments = bundle

            return picker
        }
    }

    interface DateSetListener {

        /**
         * Receives the month one-based, from 1 to 12, unlike the zero-based month the factories
         * take.
         */
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    private var listener: DateSetListener? = null

    /**
     * Should be set before a date is picked; while no listener is set, a chosen date goes nowhere.
     */
    fun setDateSetListener(listener: DateSetListener) {
        this.listener = listener
    }

    private var year = 0
    private var month = 0
    private var day = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments become an empty bundle, so each getInt falls back to the matching
        // field of today's date.
        val args = arguments ?: Bundle()
        if (args != null) {
            year = args.getInt(YEAR, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR))
            month = args.getInt(MONTH, Calendar.getInstance(Locale.CHINA).get(Calendar.MONTH))
            day =
                args.getInt(DAY, Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_MONTH))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the AppCompat dialog theme and seeds the picker with the fields read in onCreate,
        // which the fragment lifecycle runs before this method.
        return DatePickerDialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                    // DatePicker months are zero-based
                    listener?.onDateSet(year, month + 1, day)
                }
            },
            year,
            month,
            day
        )

    }
}
