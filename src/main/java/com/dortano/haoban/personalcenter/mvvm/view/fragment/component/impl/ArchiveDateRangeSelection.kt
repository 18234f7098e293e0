/*
 * Presents a record field as a start and end date pair, kept in the inherited value as one
 * comma-joined string. create inflates and binds the layout, then calls parseDates to split any
 * stored string into date1 and date2. Each chooseDateN opens a picker preset to its own date or
 * today and writes the chosen day back. tryToSetValue rejoins the pair only once both ends exist,
 * and preSubmit blocks submission while either end is empty.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl

import android.app.DatePickerDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveDateRangeBinding
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import io.reactivex.Completable
import java.util.Calendar

class ArchiveDateRangeSelection constructor(
    uniqueId: Int,
    delegate: StaffRecordDelegate?,
    recordTemplate: RecordTemplate,
    editMode: LiveData<Boolean>,
    isAdmin: MutableLiveData<Boolean>? = null
) : AbstractPersonalArchiveLine(uniqueId, delegate, recordTemplate, editMode, isAdmin = isAdmin) {
    var selections: List<String> = ArrayList()
    /**
     * Start and end of the range as text, filled by parseDates or the pickers and joined into
     * value by tryToSetValue.
     */
    var date1: MutableLiveData<String> = MutableLiveData()
    var date2: MutableLiveData<String> = MutableLiveData()

    override fun create(parent: ViewGroup) {
        val binding: ArchiveDateRangeBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.archive_date_range, parent, true)

        binding.dateRange = this
        // Throws ClassCastException unless the hosting context is a LifecycleOwner.
        binding.lifecycleOwner = parent.context as LifecycleOwner

        parseDates()
    }

    fun parseDates() {
        val value = value
        if (value != null) {
            // Trailing empty pieces are dropped, so "a,b," still yields two parts, while "a" or
            // "a,b,c" leaves both dates untouched.
            val split = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (split.size == 2) {
                date1.value = split[0]
                date2.value = split[1]
            }
        }
    }

    override fun preSubmit(): Completable {
        // TextUtils.isEmpty treats null and "" alike, so an end that was never picked fails here
        // before the parent's checks run.
        return if (TextUtils.isEmpty(date1.value) || TextUtils.isEmpty(date2.value)) {
            Completable.error(IllegalArgumentException(getHBApp().getString(R.string.error_date_range)))
        } else {
            super.preSubmit()
        }
    }

    fun chooseDate1(view: View) {
        val date = if (!TextUtils.isEmpty(date1.value)) Date.create(date1.value) else Date.create(System.currentTimeMillis())

        DatePickerDialog(
                view.context, R.style.HBDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val cal = Calendar.getInstance()
                    // DatePickerDialog reports a zero-based month, which is what Calendar.set
                    // expects, so no adjustment is needed.
                    cal.set(year, month, dayOfMonth)

                    date1.value = Date.create(cal.timeInMillis).dateText
                    tryToSetValue()

                }, date.year(), date.month(), date.day()
        )
                .show()
    }

    fun chooseDate2(view: View) {
        val date = if (!TextUtils.isEmpty(date2.value)) Date.create(date2.value) else Date.create(System.currentTimeMillis())

        DatePickerDialog(view.context,
                R.style.HBDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val cal = Calendar.getInstance()
                    cal.set(year, month, dayOfMonth)

                    date2.value = Date.create(cal.timeInMillis).dateText
                    tryToSetValue()

                }, date.year(), date.month(), date.day())
                .show()
    }

    private fun tryToSetValue() {
        // Picking only one date leaves value unchanged; it is written once both ends are non-null,
        // e.g. "a" and "b" become "a,b".
        if (date1.value != null && date2.value != null) {
            value = "${date1.value},${date2.value}"
        }
    }

    override fun getInputType(): Int {
        return 5
    }
}
