/*
 * Shows one row per entry of the selected sale-structure breakdown: new-or-old, birthday or grade.
 * Each row has text cells for name, amount, payed and total. Behind the amount, payed and total
 * cells is a bar showing that row's share of the column's sum over the whole list. `structure`
 * chooses which list of `saleStructureResponse` is counted, bound and summed. Setting `structure`
 * or calling `replaceData` redraws every row. Rows alternate two background colours by position.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.formatTenThousand
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.constant.Structure
import com.dortano.haoban2.guanyuntai.mvvm.view.drawable.PercentDrawable
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.ItemSaleStructure
import com.dortano.haoban2.guanyuntai.pojo.BirthdayMember
import com.dortano.haoban2.guanyuntai.pojo.Grade
import com.dortano.haoban2.guanyuntai.pojo.SaleStructureResponse
import com.dortano.haoban2.guanyuntai.pojo.newOrOld
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable

class SaleStructureAdapter(
    val isDateRange: LiveData<Boolean>,
    val owner: LifecycleOwner
) : RecyclerView.Adapter<AnkoViewHolder<ItemSaleStructure>>() {

    /**
     * Row count, the bound item and the column sums all depend on this value, so changing it must
     * redraw every row.
     */
    var structure = Structure.NEW_OR_OLD
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Assigning this property directly does not notify the adapter, while `replaceData` does.
     */
    var saleStructureResponse: SaleStructureResponse? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder<ItemSaleStructure> {
        // Each row component receives the date-range LiveData and the lifecycle owner passed to
        // this adapter.
        val component = ItemSaleStructure(isDateRange, owner)
        return AnkoViewHolder(component, component.createView(AnkoContext.Companion.create(parent.context, parent.context, false)))
    }

    override fun getItemCount(): Int {
        // Returns 0 when there is no response, when the selected list is null, or for a structure
        // value other than the three handled here.
        return saleStructureResponse?.run {
            when (structure) {
                Structure.NEW_OR_OLD -> newOrOld?.size ?: 0
                Structure.BIRTHDAY -> {
                    birthday?.size ?: 0
                }
                Structure.GRADE -> {
                    grade?.size ?: 0
                }
                else -> 0
            }
        } ?: 0
    }

    /**
     * The position indexes the same list that `getItemCount` sized, so both must read the same
     * `structure`.
     */
    override fun onBindViewHolder(holder: AnkoViewHolder<ItemSaleStructure>, position: Int) {
        when (structure) {
            Structure.NEW_OR_OLD -> {
                val item: newOrOld? = saleStructureResponse?.newOrOld?.get(position)
                holder.setValues(item?.displayName, item?.amount, item?.payed, item?.total)
            }
            Structure.BIRTHDAY -> {
                val item: BirthdayMember? = saleStructureResponse?.birthday?.get(position)
                holder.setValues(item?.displayName, item?.amount, item?.payed, item?.total)
            }
            Structure.GRADE -> {
                val item: Grade? = saleStructureResponse?.grade?.get(position)
                holder.setValues(item?.displayName, item?.amount, item?.payed, item?.total)
            }
        }

        // Even positions get `c9_color` and odd positions get `color_f9fafb`, which gives striped
        // rows.
        holder.ankoComponent.root.backgroundColorResource = if (position % 2 == 0) R.color.c9_color else R.color.color_f9fafb
    }

    /**
     * Fills the text cells, then builds a bar for each of amount, total and payed. For each column
     * it sums the value over the whole selected list and sets the fraction to this row's value
     * divided by that sum. Nulls count as 0 and a zero sum gives 0. Example: amounts 30, 70 and
     * null sum to 100, so the first row's bar is 0.3. The sums are recomputed on every bind.
     */
    fun AnkoViewHolder<ItemSaleStructure>.setValues(displayName: String?, amount: Double?, payed: Int?, total: Int?) {
        ankoComponent.displayNamView.text = displayName
        // A null amount shows an empty string, while null payed or total values set null text.
        ankoComponent.amountView.text = amount?.formatTenThousand() ?: ""
        ankoComponent.payedView.text = payed?.toString()
        ankoComponent.totalView.text = total?.toString()

        var totalAmount = 0.0
        when (structure) {
            Structure.NEW_OR_OLD -> {
                saleStructureResponse?.newOrOld?.forEach {
                    totalAmount += it.amount ?: 0.0
                }
            }
            Structure.BIRTHDAY -> {
                saleStructureResponse?.birthday?.forEach {
                    totalAmount += it.amount ?: 0.0
                }
            }
            Structure.GRADE -> {
                saleStructureResponse?.grade?.forEach {
                    totalAmount += it.amount ?: 0.0
                }
            }
        }
        // The zero-sum guard keeps the fraction at 0 instead of dividing by zero.
        val amountPercent = if (totalAmount == 0.0) 0.0 else (amount ?: 0.0) / totalAmount

        var totalTotal = 0
        when (structure) {
            Structure.NEW_OR_OLD -> {
                saleStructureResponse?.newOrOld?.forEach {
                    totalTotal += it.total ?: 0
                }
            }
            Structure.BIRTHDAY -> {
                saleStructureResponse?.birthday?.forEach {
                    totalTotal += it.total ?: 0
                }
            }
            Structure.GRADE -> {
                saleStructureResponse?.grade?.forEach {
                    totalTotal += it.total ?: 0
                }
            }
        }
        // Multiplying by `1f` forces float division, so 3 out of 12 gives 0.25 rather than an
        // integer 0.
        val totalPercent = if (totalTotal == 0) 0f else (total ?: 0) * 1f / totalTotal

        var totalPayed = 0
        when (structure) {
            Structure.NEW_OR_OLD -> {
                saleStructureResponse?.newOrOld?.forEach {
                    totalPayed += it.payed ?: 0
                }
            }
            Structure.BIRTHDAY -> {
                saleStructureResponse?.birthday?.forEach {
                    totalPayed += it.payed ?: 0
                }
            }
            Structure.GRADE -> {
                saleStructureResponse?.grade?.forEach {
                    totalPayed += it.payed ?: 0
                }
            }
        }
        val payedPercent = if (totalPayed == 0) 0f else (payed ?: 0) * 1f / totalPayed

        println("$amountPercent - $totalPercent - $payedPercent")

        // All three bars share this single colour, which is resolved through the application
        // context.
        val color = ContextCompat.getColor(HBApp, R.color.color_e5f4fd)
        ankoComponent.amountView.backgroundDrawable = PercentDrawable(color, amountPercent.toFloat())
        ankoComponent.payedView.backgroundDrawable = PercentDrawable(color, payedPercent)
        ankoComponent.totalView.backgroundDrawable = PercentDrawable(color, totalPercent)
    }

    /**
     * Swaps in the new response and redraws all rows for the current `structure`.
     */
    fun replaceData(data: SaleStructureResponse) {
        saleStructureResponse = data
        notifyDataSetChanged()
    }
}
