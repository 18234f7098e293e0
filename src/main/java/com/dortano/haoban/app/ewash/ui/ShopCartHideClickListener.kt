/*
 * A tap runs the cart component's hide animation. The callback passed to animHide clears
 * act.shopCartPanel.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import com.dortano.haoban.app.ewash.component.ShopCartComponent

internal class ShopCartHideClickListener(
        private val act: EWashGoodsGridAct,
        private val component: ShopCartComponent
) : View.OnClickListener {
    override fun onClick(v: View?) {
        component.animHide { act.shopCartPanel = null }
    }
}
