/*
 * Keeps the "会员等级" row's text colour in step with the observed structure mode. It uses the
 * highlight colour for GRADE and c2_color otherwise.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.pop

import android.widget.TextView

import androidx.lifecycle.Observer

import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.constant.Structure

import org.jetbrains.anko.textColorResource

/**
 * =====================================================================
 * ===== Description：会员结构弹窗 observer ===================
 * =====================================================================
 */
class StructureTabObserver(private val textView: TextView) : Observer<Any> {
    override fun onChanged(mode: Any?) {
        // The value is cast to Number and compared as an Int, so a null or non-numeric value makes
        // the cast throw.
        if (Structure.GRADE == (mode as Number).toInt() ) {
            textView.textColorResource = R.color.main_color_448cfa
        }else {
            textView.textColorResource = R.color.c2_color
        }
    }
}
