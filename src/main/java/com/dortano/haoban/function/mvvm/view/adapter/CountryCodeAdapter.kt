/*
 * Feeds an indexable RecyclerView of country dial codes, where the base adapter separates rows
 * into section title rows and content rows. Each row is inflated through data binding, so the bind
 * methods can recover the binding from the row's view and fill it. Title rows show their section
 * string, and content rows show a CountryCodeEntity. CountryCodeEntity supplies countryName as its
 * index field and takes a pinyin string through setFieldPinyinIndexBy. A selection callback is
 * attached through the base adapter's content-click hook.
 */
package com.dortano.haoban.function.mvvm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.BaseViewHolder
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ItemCountryCodeItemBinding
import com.dortano.haoban.function.databinding.ItemCountryCodeTitleBinding
import me.yokeyword.indexablerv.IndexableAdapter
import me.yokeyword.indexablerv.IndexableEntity

class CountryCodeAdapter : IndexableAdapter<CountryCodeAdapter.CountryCodeEntity>() {

    private var listener: ((CountryCodeEntity) -> Unit)? = null
    private var titleBinding: ItemCountryCodeTitleBinding? = null
    private var itemBinding: ItemCountryCodeItemBinding? = null

    /**
     * Stores the callback and registers it as the content-item click listener, so it fires only
     * for content rows, never for section titles.
     */
    fun setRegionSelectedListener(listener: (CountryCodeEntity) -> Unit) {
        this.listener = listener

        setOnItemContentClickListener(object : IndexableAdapter.OnItemContentClickListener<CountryCodeEntity> {
            override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: CountryCodeEntity) {
                listener(entity)
            }
        })
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // checkNotNull throws IllegalStateException if inflation yields no binding; titleBinding
        // is overwritten on every call, so it refers only to the most recently created title row.
        return checkNotNull(DataBindingUtil.inflate<ItemCountryCodeTitleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_country_code_title, parent, false))
                .also {
                    titleBinding = it
                }
                .run {
                    BaseViewHolder(root)
                }
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return checkNotNull(DataBindingUtil.inflate<ItemCountryCodeItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_country_code_item, parent, false))
                .also {
                    itemBinding = it
                }
                .run {
                    BaseViewHolder(root)
                }
    }

    override fun onBindTitleViewHolder(viewHolder: RecyclerView.ViewHolder, s: String) {
        // getBinding returns null for a view not inflated through data binding, in which case the
        // title is left unchanged.
        DataBindingUtil.getBinding<ItemCountryCodeTitleBinding>(viewHolder.itemView)
            ?.run {
                this.textView?.text = s
            }
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder,
                                         countryCodeEntity: CountryCodeEntity) {
        DataBindingUtil.getBinding<ItemCountryCodeItemBinding>(viewHolder.itemView)
            ?.run {
                this.countryCode = countryCodeEntity
                // Applies the new entity right away instead of on the next frame, so a recycled
                // row does not briefly show the previous country.
                this.executePendingBindings()
            }
    }


    /**
     * countryName can be null, and getFieldIndexBy then returns null as the index field.
     */
    class CountryCodeEntity(countryName: String?, var countryCode: Int) : IndexableEntity {

        var countryName: String? = countryName
            private set

        var pinyin: String? = null


        // Country code as text, for display
        val countryCode_2: String get() {
            return countryCode.toString()
        }

        override fun getFieldIndexBy(): String? {
            return countryName
        }

        /**
         * Lets the index interface overwrite countryName, which other code cannot set because its
         * setter is private.
         */
        override fun setFieldIndexBy(indexField: String) {
            countryName = indexField
        }

        override fun setFieldPinyinIndexBy(pinyin: String) {
            this.pinyin = pinyin
        }
    }
}
