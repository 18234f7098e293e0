/*
 * Renders one goods line of an order as a row in a multi-type list. onCreateViewHolder inflates
 * the row, and VH looks up its six views once. onBindViewHolder passes each item to VH.bind, which
 * fills the image, price, count, name, code and a joined attribute line.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Order
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class GoodsType : MultiTypeAdapter.IType<GoodsType.VH, Order.Goods> {
    override fun onCreateViewHolder(parent: ViewGroup): VH =
        VH(parent.inflate(R.layout.item_task_goods, false))

    override fun onBindViewHolder(holder: VH, item: Order.Goods) {
        holder.bind(item)

    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val goods_image: ImageView = itemView.findViewById(R.id.goods_image)
        val tv_money: TextView = itemView.findViewById(R.id.tv_money)
        val tv_goods_count: TextView = itemView.findViewById(R.id.tv_goods_count)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_goods_code: TextView = itemView.findViewById(R.id.tv_goods_code)
        val tv_goos_attrs: TextView = itemView.findViewById(R.id.tv_goos_attrs)

        fun bind(item: Order.Goods) {
            goods_image.loadGoodsImage(item.itemUrl)
            // Price and count go through string resources, so their format lives in the resource
            // and not here.
            tv_money.text = itemView.resources.getString(R.string.price_rmb_str, item.unitPrice)
            tv_goods_count.text =
                itemView.resources.getString(R.string.goods_count, item.itemCount)
            tv_name.text = item.itemName
            tv_goods_code.text = item.productCode


            val sb = StringBuilder()

            // "key：value" pairs separated by a space
            item.attrs?.forEachIndexed { index, attr ->
                sb.append(attr.key).append("：").append(attr.value)
                // The space goes only between pairs, so attrs [color→red, size→L] become
                // "color：red size：L" with no trailing space.
                if (index != item.attrs.lastIndex) {
                    sb.append(" ")
                }
            }
            // Null or empty attrs give an empty string, which also clears any text left from an
            // earlier item on a recycled holder.
            tv_goos_attrs.text = sb.toString()
        }
    }
}
