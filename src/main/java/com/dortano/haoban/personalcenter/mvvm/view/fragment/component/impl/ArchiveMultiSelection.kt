/*
 * Shows a record field whose stored value is a list of option keys as a list of option names, and
 * lets the user change it in a multi-selection dialog. create parses the stored text into keys and
 * then turns the keys into names, so from then on selected holds names. The adapter shows selected
 * and follows it through an observer. Tapping an item opens the dialog, whose result replaces
 * selected and is written back to value as keys.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.function.mvvm.view.fragment.MultiSelectionFragment
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveMultiSelectionBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.adapter.ContentAdapter
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate

class ArchiveMultiSelection(
    uniqueId: Int,
    delegate: StaffRecordDelegate?,
    recordTemplate: RecordTemplate,
    editMode: LiveData<Boolean>,
    isAdmin: MutableLiveData<Boolean>? = null
) : AbstractPersonalArchiveLine(uniqueId, delegate, recordTemplate, editMode, isAdmin) {

    var selected = MutableLiveData<ArrayList<String>>()

    /**
     * Strips brackets and double quotes, splits on commas and trims each piece, so ["k1", "k2"]
     * gives k1 and k2. dropLastWhile removes only trailing empty pieces: a trailing comma adds
     * nothing, but an empty piece in the middle stays.
     */
    private fun parseSelected() {
        if (value.isNullOrEmpty()) {
            selected.value = arrayListOf()
        } else {
            val origin = value!!.replace("[", "").replace("]", "").replace("\"", "")
            selected.value =
                arrayListOf<String>().apply { addAll(origin.split(",").map { it.trim() }.dropLastWhile { it.isEmpty() }) }
        }
    }

    // stored keys -> the options' names, which the row shows and the overlay ticks
    private fun parseSelections() {
        val names = recordTemplate.value?.fieldOperations?.fieldContent?.associate { it.key to it.name }.orEmpty()
        // Keys with no matching option are dropped, and when two options share a key the last
        // one's name wins.
        selected.value = ArrayList(selected.value.orEmpty().mapNotNull { names[it] })
    }

    override fun create(parent: ViewGroup) {
        // The order matters, because parseSelections expects selected to still hold keys and
        // replaces them with names.
        parseSelected()
        parseSelections()
        val binding = DataBindingUtil.inflate<ArchiveMultiSelectionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.archive_multi_selection,
            parent,
            true
        )
        binding.selection = this
        val adapter = ContentAdapter()
        adapter.setClickListenerListener {
            multiSelect(binding.content)
        }
        binding.content.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(parent.context)
        }
        adapter.replaceData(selected.value.orEmpty())
        // Both observers and binding.lifecycleOwner need the parent's context to be a
        // LifecycleOwner, or the cast throws.
        selected.observe(parent.context as LifecycleOwner, Observer {
            adapter.replaceData(it)
        })
        editable.observe(parent.context as LifecycleOwner, Observer {
            adapter.setEditMode(it == true)
        })
        binding.lifecycleOwner = parent.context as LifecycleOwner
    }

    fun multiSelect(view: View) {
        // field name -> field key
        val selections = HashMap<String, String>()
        recordTemplate.value?.fieldOperations?.fieldContent?.forEach {
            // A missing name or key becomes an empty string, and options that share a name
            // collapse into one entry whose key is the last one seen.
            selections[it.name ?: ""] = it.key ?: ""
        }
        // Needs the view's context to be an AppCompatActivity. The options offered are the map's
        // names in HashMap iteration order, not in template order.
        MultiSelectionFragment.showMultiSelection(
            view.context as AppCompatActivity,
            title,
            selected.value.orEmpty(),
            Stream.of(selections).map { it.key }.toList()
        ) {
            selected.value = it as ArrayList<String>
            // The chosen names are mapped back to keys and stored as the list's toString. For
            // example, names A and B with keys k1 and k2 give [k1, k2], which parseSelected reads
            // back as k1 and k2.
            value = (
                selected.value?.map {
                    selections[it]
                }.toString()
            )
        }
    }

    override fun getInputType(): Int = 3
}
