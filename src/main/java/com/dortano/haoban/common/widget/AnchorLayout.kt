/*
 * Declares a ViewGroup with a nested margin-aware LayoutParams built from XML attributes; both
 * constructors delegate to the two-argument super constructor.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class AnchorLayout : ViewGroup {

    class LayoutParams(c: Context, attrs: AttributeSet?) : ViewGroup.MarginLayoutParams(c, attrs)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }
}
