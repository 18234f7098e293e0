/*
 * A relative-layout row that inflates a key/value layout into itself on construction; each setter
 * finds its TextView by id on every call.
 */
package com.dortano.haoban.customer.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortano.haoban.customer.R

class CSTBasicInfoView2(context: Context) :RelativeLayout(context){
    companion object {
        val ATTRS = intArrayOf(R.attr.c_key, R.attr.c_value)
    }
    init {
        LayoutInflater.from(context).inflate(R.layout.item_cst_biasic_info_2,this)
    }
    fun setKey(key:CharSequence){
        findViewById<TextView>(R.id.tv_key).apply {
            text = key
        }
    }
    fun setValue(value:CharSequence?){
        findViewById<TextView>(R.id.tv_value).apply {
            // A null value shows a fixed placeholder text instead of an empty field.
            text = value ?: "未完善"
        }
    }
}
