/*
 * Shows search history as one row: text chips for SearchRecord entries and avatar chips for
 * ContactRecord entries, all placed in a single FlowLayout. Each bind clears the flow and rebuilds
 * it from the Data item, with records1 chips first and records2 chips after them. Clicks go to
 * three constructor listeners: the clear icon, a text chip that re-runs its search, and an avatar
 * chip that opens its contact. OvalOutlineProvider rounds every chip into a pill shape.
 */
package com.dortano.haoban.app.search.ui.type

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.entity.ContactRecord
import com.dortano.haoban.app.search.entity.SearchRecord
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.drawable.TextDrawable
import com.google.android.material.internal.FlowLayout

class RecordType(
        val clearListener: (showAll: Boolean) -> Unit,
        val reSearchListener: (record: SearchRecord) -> Unit,
        val openStaffListener: (staff: ContactRecord) -> Unit) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, RecordType.Data> {

    /**
     * Either list may be null, and a null list adds no chips. A null records1 also changes the
     * flag that the clear icon sends.
     */
    data class Data(val records1: List<SearchRecord>? = null,
                    val records2: List<ContactRecord>? = null)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_search_records, false)) {
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Data) {
        val clearIV = holder.findViewById<ImageView>(R.id.iv_clear)
        // showAll is true only when records1 is null. For example, Data(records2 = contacts) sends
        // true, while Data(records1 = history) sends false.
        clearIV.setOnClickListener { clearListener(item.records1 == null) }

        val recordsFlow = holder.findViewById<FlowLayout>(R.id.flowLayout)
        // The holder is reused between binds, so the old chips must be removed or they would pile
        // up next to the new ones.
        recordsFlow.removeAllViews()

        item.records1?.forEach { record ->
            val recordView = recordsFlow.inflate(R.layout.item_search_record, false) as TextView
            recordView.text = record.name
            recordView.setOnClickListener { reSearchListener(record) }

            OvalOutlineProvider.attach(recordView)

            recordsFlow.addView(recordView)
        }

        item.records2?.forEach { contact ->
            val recordView = recordsFlow.inflate(R.layout.item_search_record_avatar, false)
            recordView.setOnClickListener { openStaffListener(contact) }

            recordView.findViewById<ImageView>(R.id.iv_avatar).loadClerkAvatar(
                    contact.image, contact.name, radius = 12f, textSize = 8f, color = TextDrawable.GRADIENT_3)
            recordView.findViewById<TextView>(R.id.tv_name).text = contact.name

            OvalOutlineProvider.attach(recordView)

            recordsFlow.addView(recordView)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    class OvalOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The corner radius is half the height, so both ends are semicircles. For example, a
            // view 40 px tall gets a radius of 20.
            outline.setRoundRect(0, 0, view.width, view.height, view.height * 0.5f)
        }

        companion object {
            fun attach(v: View) {
                // Without clipToOutline, the outline would only shape the shadow. With it, the
                // view's content is also clipped to the pill.
                v.clipToOutline = true
                v.outlineProvider = OvalOutlineProvider()
            }
        }
    }
}
