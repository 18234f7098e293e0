/*
 * Presents a record field as a single date chosen through a picker dialog. create inflates and
 * binds the layout and shows the delegate's stored text for the template. chooseDate presets the
 * dialog to the current value or today and writes the chosen day straight into the inherited
 * value, with no buffer or pairing step.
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
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveDateBinding
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import java.util.Calendar

class ArchiveDateSelection constructor(uniqueId: Int, delegate: StaffRecordDelegate?, recordTemplate: RecordTemplate,
                                       editMode: LiveData<Boolean>, isAdmin: MutableLiveData<Boolean>? = null)
    : AbstractPersonalArchiveLine(uniqueId, delegate, recordTemplate, editMode, isAdmin = isAdmin) {

    var selections: List<String> = ArrayList()

    override fun create(parent: ViewGroup) {
        val binding: ArchiveDateBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.archive_date, parent, true)

        binding.date = this
        // Throws ClassCastException unless the hosting context is a LifecycleOwner.
        binding.lifecycleOwner = parent.context as LifecycleOwner

        // Only the displayed text is filled here; value is not set from the delegate, and a null
        // delegate leaves the text empty.
        binding.content.text = recordDelegate?.get(recordTemplate.value)
    }

    fun chooseDate(view: View) {
        // An empty or null value falls back to the current time, so the dialog opens on today.
        val date = if (!TextUtils.isEmpty(value)) Date.create(value) else Date.create(System.currentTimeMillis())

        DatePickerDialog(
                view.context, R.style.HBDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val cal = Calendar.getInstance()
                    cal.set(year, month, dayOfMonth)

                    value = Date.create(cal.timeInMillis).dateText
                }, date.year(), date.month(), date.day()
        )
                .show()
    }

    override fun getInputType(): Int {
        return 3
    }
}
