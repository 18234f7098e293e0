/*
 * A LinearLayout that, in every constructor, sets its own layout params to full width and content
 * height.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SubLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // These params are set before the view has a parent; a parent adding it with explicit
        // params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
