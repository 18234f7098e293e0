/*
 * Shows a text box for a numeric record field and copies each edit into the line's value. create
 * sizes the box from the template's minCount and maxCount, fills it from the record delegate and
 * then attaches a watcher. preSubmit checks the value against the template's pattern before
 * passing to the parent's check.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.common.validation.HBPatterns
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveNumberInputBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.exception.TemplateException
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import io.reactivex.Completable
import java.util.regex.Pattern

class ArchiveNumberInput(
    uniqueId: Int,
    delegate: StaffRecordDelegate?,
    template: RecordTemplate,
    editMode: LiveData<Boolean>,
    isAdmin: MutableLiveData<Boolean>? = null
) : AbstractPersonalArchiveLine(uniqueId, delegate, template, editMode, isAdmin) {


    var content = MutableLiveData<String>()

    override fun create(parent: ViewGroup) {
        val binding = DataBindingUtil.inflate<ArchiveNumberInputBinding>(
            LayoutInflater.from(parent.context),
            R.layout.archive_number_input,
            parent,
            true
        )

        // checkNotNull throws IllegalStateException when the template has no value, so create must
        // not run before the template is set.
        binding.content.minEms = checkNotNull(recordTemplate.value).minCount
        binding.content.maxEms = checkNotNull(recordTemplate.value).maxCount

        binding.numberInput = this
        binding.lifecycleOwner = parent.context as LifecycleOwner
        binding.content.run {
            // The text is set before the watcher is added, so loading the stored value does not
            // pass through afterTextChanged.
            setText(this@ArchiveNumberInput.recordDelegate?.get(recordTemplate.value))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Each change overwrites value with the box's full text.
                    value = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    // A non-blank value must match the template's pattern, if one is set
    override fun preSubmit(): Completable {
        // With no pattern set the check counts as passed; when there is one, it is compiled again
        // on each call.
        val matchRequirement =
            recordTemplate.value?.regular?.let {
                HBPatterns.safeMatch(
                    Pattern.compile(recordTemplate.value?.regular),
                    value
                )
            } ?: true
        return when {
            // A blank value skips the pattern and goes on to the parent's check. A value that
            // fails the pattern ends in a TemplateException whose message asks for a correct value
            // and names the field by fieldName.
            matchRequirement || value.isNullOrBlank() -> super.preSubmit()
            else -> Completable.error(TemplateException("请输入正确的${recordTemplate.value?.fieldName}"))
        }
    }

    override fun getInputType(): Int = 2

}
