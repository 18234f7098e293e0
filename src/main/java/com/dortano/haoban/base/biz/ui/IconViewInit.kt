package com.dortano.haoban.base.biz.ui

import org.jetbrains.anko._LinearLayout

/**
 * One stateless instance, shared wherever an initializer that does nothing is needed.
 */
object IconViewInit : (_LinearLayout) -> Unit {
    // Default initializer: leaves the layout unchanged
    override fun invoke(layout: _LinearLayout) {
    }
}
