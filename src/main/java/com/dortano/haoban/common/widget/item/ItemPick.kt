/*
 * Holds a pick row's title, picked text and icon; the icon defaults to resource 0 and GONE.
 */
package com.dortano.haoban.common.widget.item

import android.view.View
import androidx.annotation.DrawableRes

class ItemPick(var title: String?, pickText: String) {

    @DrawableRes
    var iconRes = 0

    var iconVisible = View.GONE

    var pickText: String? = pickText

    /**
     * Sets both icon fields after the primary constructor's defaults apply.
     */
    constructor(iconRes: Int, iconVisible: Int, title: String?, pickText: String) : this(title, pickText) {
        this.iconRes = iconRes
        this.iconVisible = iconVisible
    }
}
