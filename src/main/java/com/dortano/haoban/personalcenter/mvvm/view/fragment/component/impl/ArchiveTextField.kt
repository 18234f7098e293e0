/*
 * Backs a free-text template field. `create` inflates the layout, sizes the input from the
 * template's min and max counts, fills it with the stored record value, and then copies every
 * later edit into the inherited `value`. Before submission, `preSubmit` checks `value` against the
 * template's regular expression. It either defers to the base class's `preSubmit` or returns an
 * error carrying a TemplateException that names the field.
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
import com.dortano.haoban.personalcenter.databinding.ArchiveTextFieldBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.exception.TemplateException
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import com.google.common.base.Preconditions
import io.reactivex.Completable
import java.util.regex.Pattern

class ArchiveTextField(
    uniqueId: Int,
    delegate: StaffRecordDelegate?,
    recordTemplate: RecordTemplate,
    editMode: LiveData<Boolean>,
    isAdmin: MutableLiveData<Boolean>? = null
) : AbstractPersonalArchiveLine(uniqueId, delegate, recordTemplate, editMode, isAdmin) {
    override fun create(parent: ViewGroup) {
        DataBindingUtil.inflate<ArchiveTextFieldBinding>(
            LayoutInflater.from(parent.context),
            R.layout.archive_text_field,
            parent,
            true
        ).apply {
            // Throws if the template LiveData holds no value, so the `let` blocks below run
            // whenever the method gets past this line.
            Preconditions.checkNotNull(this@ArchiveTextField.recordTemplate.value)
            // minEms and maxEms set the view's width in ems; they do not limit how many characters
            // can be entered.
            this@ArchiveTextField.recordTemplate.value?.let { this.content.minEms = it.minCount }
            this@ArchiveTextField.recordTemplate.value?.let { this.content.maxEms = it.maxCount }
            this.textField = this@ArchiveTextField
            this.lifecycleOwner = parent.context as LifecycleOwner
            // The stored text is set before the watcher is attached, so this initial fill does not
            // pass through `afterTextChanged` into `value`.
            this.content.setText(this@ArchiveTextField.recordDelegate?.get(this@ArchiveTextField.recordTemplate.value))
            this.content.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                        // Each edit replaces `value` with the whole current text, so `value`
                        // always mirrors the field after typing.
                        this@ArchiveTextField.value = s.toString()
                    }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

            })
        }
    }

    // A blank value passes even when it does not match the template's pattern
    override fun preSubmit(): Completable {
        // The pattern is compiled on every call; with no pattern everything passes. For example,
        // with pattern "\\d+", "abc" fails, "123" passes, and blank input passes through the
        // `isNullOrBlank` check.
        val validationPass :Boolean = (if (recordTemplate.value?.regular != null){
            val pattern = Pattern.compile(recordTemplate.value?.regular)
            HBPatterns.safeMatch(pattern,value)
        }else{
            true
        }) || value.isNullOrBlank()
        // On success, validation continues in the base class; on failure, the returned Completable
        // errors with a message ending in the template's field name.
        return  if (validationPass) super.preSubmit() else
            Completable.error(TemplateException("请输入正确的"+(recordTemplate.value?.fieldName?: null)))
    }

    override fun getInputType(): Int = 1


    var content: MutableLiveData<String> = MutableLiveData()


}
