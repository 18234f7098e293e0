/*
 * Builds a key–value row for a GoodsInfo entry. createView keeps the two labels in fields, and
 * bind writes the entry's key and value into them, so bind has no effect until createView has run.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsInfo

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding

class ItemGoodsInfo : AnkoLayout<GoodsInfo> {
    private var keyText: TextView? = null
    private var valueText: TextView? = null

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            linearLayout {
                verticalPadding = dimen(R.dimen.size_3)

                keyText = textView {
                    // setEms(4) fixes the key label at four ems wide. Values in stacked rows then
                    // start at the same column whatever the key's length.
                    setEms(4)
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.color_89949c
                }

                valueText = textView {
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c1_color
                }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // This start margin adds a gap between the fixed-width key column and the
                    // value.
                    marginStart = dimen(R.dimen.size_27)
                }
            }
        }
    }

    override fun bind(data: GoodsInfo) {
        keyText?.text = data.key
        valueText?.text = data.value
    }
}
