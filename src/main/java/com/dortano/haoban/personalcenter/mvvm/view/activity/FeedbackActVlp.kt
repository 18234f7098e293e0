/*
 * Holds an empty setup block for LinearLayout parameters, which changes nothing when applied.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.LinearLayout

val vlp: LinearLayout.LayoutParams.() -> Unit = {}
