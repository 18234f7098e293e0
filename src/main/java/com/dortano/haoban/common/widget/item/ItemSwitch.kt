/*
 * Holds a switch row's title, checked state and icon, hidden by default.
 */
package com.dortano.haoban.common.widget.item

import android.view.View
import androidx.annotation.DrawableRes

class ItemSwitch(var title: String?, var isChecked: Boolean) {

    @DrawableRes
    var iconRes = 0

    var iconVisible = View.GONE

    /**
     * Passing an icon here always makes it visible.
     */
    constructor(iconRes: Int, title: String?, isChecked: Boolean) : this(title, isChecked) {
        this.iconRes = iconRes
        this.iconVisible = View.VISIBLE
    }
}
