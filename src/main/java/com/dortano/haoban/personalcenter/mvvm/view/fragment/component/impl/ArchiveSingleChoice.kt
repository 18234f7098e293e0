/*
 * Presents a template field as a single choice from the template's option list, keeping two values
 * in step: `choice` holds the display name the layout shows, and the inherited `value` holds the
 * matching option key. During construction, the stored record value is mapped to its option name.
 * `create` binds the inflated layout to this object. `click` opens a selection dialog built from
 * the same options, and its callback updates both the name and the key.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.function.mvvm.view.fragment.SingleChoiceFragment
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveSingleChoiceBinding
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate

class ArchiveSingleChoice(
    uniqueId: Int,
    record: StaffRecordDelegate?,
    recordTemplate: RecordTemplate,
    editMode: LiveData<Boolean>,
    isAdmin: MutableLiveData<Boolean>? = null
) : AbstractPersonalArchiveLine(uniqueId, record, recordTemplate, editMode, isAdmin) {
    /**
     * Display name of the selected option; the option key itself goes to the inherited `value`.
     */
    var choice: MutableLiveData<String> = MutableLiveData()

    init {
        // Runs during construction, so `choice` already holds the name by the time `create` binds
        // it.
        this.setValue()
    }
    // Shows the name of the option whose key matches the stored record value
    private fun setValue() {
        // No matching key leaves `choice` unset, and if several options share the key the last one
        // wins; e.g. stored "2" with options ("1","A"),("2","B") gives "B".
        if (recordDelegate?.get(recordTemplate.value) != null) {
            val key = recordDelegate?.get(recordTemplate.value)
            this.recordTemplate.value?.fieldOperations?.fieldContent?.forEach {
                if (null != key) {
                    if (key == it.key) {
                        choice.value = it.name
                    }
                }
            }
        }
    }
    override fun getInputType(): Int = 2

    override fun create(parent: ViewGroup) {
        DataBindingUtil.inflate<ArchiveSingleChoiceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.archive_single_choice,
            parent,
            true
        ).apply {
            this.choice = this@ArchiveSingleChoice
            // The parent's context must be a LifecycleOwner, or this cast throws.
            this.lifecycleOwner = (parent.context) as LifecycleOwner
        }
    }

    fun click(view: View) {
        // Options keep template order; a null key or name becomes an empty string, and a repeated
        // key keeps only its last name.
        SingleChoiceFragment.showSimpleSelection(
            view.context as AppCompatActivity, this.title, choice.value, LinkedHashMap<String, String>()
                .apply {
                recordTemplate.value?.fieldOperations?.fieldContent?.forEach {
                    put(it.key ?: "", it.name ?: "")
                }
            }
        ) { k, v ->
            choice.value = v
            // The callback gets the key and name from the map above, so the key is written to
            // `value` and the name to `choice`.
            this.value = k
        }
    }

}
