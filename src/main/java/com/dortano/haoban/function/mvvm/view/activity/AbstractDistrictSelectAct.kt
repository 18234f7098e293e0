/*
 * Base screen for picking a district: a subclass supplies the districts and decides what a pick
 * does, and this activity builds and shows the list. An optional parent district from the intent
 * becomes the toolbar subtitle, and an optional previous choice is pinned above the loaded
 * districts. Loading runs on the io scheduler, the mixed list reaches the MultiTypeAdapter on the
 * main thread, and the subscription is dropped at ON_DESTROY. Every row, plain or pinned, calls
 * next with its District when tapped.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.DividerItemDecoration
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ItemAreaBinding
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import kotlin.math.roundToInt

abstract class AbstractDistrictSelectAct : BaseAct() {

    companion object {
        const val REQUEST_CODE = 1000

        const val KEY_PARENT_SELECTED = "parent_selected"
        const val KEY_LAST_SELECTED = "last_selected"

        const val KEY_PROVINCE = "province"
        const val KEY_CITY = "city"
        const val KEY_DISTRICT = "district"

        const val KEY_LAST_CITY = "last_city"
        const val KEY_LAST_DISTRICT = "last_district"
    }

    val adapter = MultiTypeAdapter()

    /**
     * Lazy, so the intent is read on first use; null when the extra is absent.
     */
    protected val lastSelected by lazy {
        intent.getParcelableExtra<District>(KEY_LAST_SELECTED)
    }

    protected val parentSelected by lazy {
        intent.getParcelableExtra<District>(
            KEY_PARENT_SELECTED
        )
    }

    /**
     * Subscribed on the io scheduler, so the subclass may do blocking work here.
     */
    abstract fun loadDistricts(): Single<List<District>>

    /**
     * Called on the main thread from a row click; the pinned row passes its wrapped District.
     */
    abstract fun next(district: District)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_district_select)

        parentSelected?.run {
            findViewById<Toolbar>(R.id.toolbar).subtitle = this.name
        }

        // The last selection, if any, is shown on top followed by a spacer
        loadDistricts().map { districts ->
            val list = LinkedList<Any>()

            // Example: with a last selection X and three loaded districts the list is
            // [SelectedDistrict(X), spacer, d1, d2, d3], five items; without X it is just the
            // three.
            lastSelected?.let {
                list.add(SelectedDistrict(it))
                list.add(SpaceType.Option())
            }

            list.addAll(districts)

            list
        }.subscribeOn(Schedulers.io())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .fullSubscribe { result ->
                adapter.setData(result)
            }

        // Registration runs after the subscription is set up, yet still comes first, because
        // observeOn posts the result to the main thread, and that only runs after onCreate
        // returns.
        adapter.register(SpaceType.Option::class.java, SpaceType())
        adapter.register(District::class.java, DistrictType(::next))
        adapter.register(SelectedDistrict::class.java, DistrictSelectedType(::next))

        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.addItemDecoration(
                DividerItemDecoration(
                    dp2px(1).roundToInt()
                ).apply {
                    // Passes the view-type key the adapter assigned to District, so the divider is
                    // told about plain district rows.
                    setViewType(adapter.mViewType.getKey(District::class.java))
                }
            )

            it.adapter = adapter
        }
    }

    class VH(val binding: ItemAreaBinding) : RecyclerView.ViewHolder(binding.root)

    class DistrictType(val listener: (District) -> Unit) :
        MultiTypeAdapter.IType<VH, District> {

        override fun onCreateViewHolder(parent: ViewGroup): VH =
            VH(parent.dataBindingInflate(R.layout.item_area))

        override fun onBindViewHolder(holder: VH, item: District) {
            holder.binding.region = item

            holder.itemView.setOnClickListener {
                listener.invoke(item)
            }
        }
    }

    /**
     * Wraps the previous choice so the class-keyed adapter binds it with DistrictSelectedType, not
     * DistrictType.
     */
    class SelectedDistrict(val district: District)

    class DistrictSelectedType(val listener: (District) -> Unit) :
        MultiTypeAdapter.IType<VH, SelectedDistrict> {

        override fun onCreateViewHolder(parent: ViewGroup): VH =
            VH(parent.dataBindingInflate(R.layout.item_area))

        override fun onBindViewHolder(holder: VH, item: SelectedDistrict) {
            holder.binding.region = item.district

            // Overrides the pick label so the pinned row reads as already selected.
            holder.binding.pickView.text = "已选择"

            holder.itemView.setOnClickListener {
                listener.invoke(item.district)
            }
        }
    }
}
