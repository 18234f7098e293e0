/*
 * Presents a record field as free text that is checked against the template's regular expression
 * on submit. create sizes the input from the template's min and max counts, mirrors every text
 * change into the inherited value, and then loads the delegate's stored text. preSubmit compiles
 * the template pattern and lets submission proceed when the text matches, when no pattern exists,
 * or when the text is blank.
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
import com.dortano.haoban.personalcenter.databinding.ArchiveEdtiableBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.exception.TemplateException
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import com.google.common.base.Preconditions
import io.reactivex.Completable
import java.util.regex.Pattern

class ArchiveEditable constructor(
        uniqueId: Int, delegate: StaffRecordDelegate?, template: RecordTemplate,
        editMode: LiveData<Boolean>, isAdmin: MutableLiveData<Boolean>? = null
) : AbstractPersonalArchiveLine(uniqueId, delegate, template, editMode, isAdmin = isAdmin) {

    override fun create(parent: ViewGroup) {
        val binding: ArchiveEdtiableBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.archive_edtiable, parent, true)

        // Guava throws NullPointerException here when the template has no value, before any view
        // setup.
        Preconditions.checkNotNull(recordTemplate.value)
        recordTemplate.value?.let { binding.content.minEms = it.minCount }
        recordTemplate.value?.let { binding.content.maxEms = it.maxCount }
        // Registered before the setText call at the end of create, so the preloaded text also
        // reaches value through afterTextChanged.
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        binding.editable = this
        binding.lifecycleOwner = parent.context as LifecycleOwner

        binding.content.setText(recordDelegate?.get(recordTemplate.value))
    }

    override fun preSubmit(): Completable {
        val valid = recordTemplate.value?.regular?.let {
            // Every slash is removed, so a delimited form such as /\d+/ compiles as \d+.
            val regular = it.replace("/", "")
            println("fieldName = ${recordTemplate.value?.fieldName},regular = $regular,value = $value")
            val pattern = Pattern.compile(regular)
            HBPatterns.safeMatch(pattern, value)
        } ?: true

        // Blankness only matters once the match fails: a blank field is accepted even when the
        // pattern rejects it.
        val empty = if (!valid) value.isNullOrBlank() else false

        return if (valid || empty) {
            super.preSubmit()
        } else {
            // The message asks for a correct value of the named field.
            Completable.error(TemplateException("请输入正确的${recordTemplate.value?.fieldName}"))
        }
    }

    override fun getInputType(): Int {
        return 0
    }
}
