/*
 * Subclass whose default layout params are match-parent both ways, so children added through the
 * Anko DSL without lparams fill the refresh layout.
 */
package com.dortano.haoban.common.widget.anko

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class _SmartRefreshLayout(context: Context?, attrs: AttributeSet?)
    : SmartRefreshLayout(context, attrs){

    constructor(context: Context?) : this(context, null)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams
        = SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
