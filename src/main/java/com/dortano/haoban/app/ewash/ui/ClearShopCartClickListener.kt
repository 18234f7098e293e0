/*
 * A tap asks for confirmation before clearing the cart. Cancel only closes the dialog. Confirm
 * closes it and then calls act.clearShopCart(component), so the cart is cleared only after the
 * user agrees.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import com.dortano.haoban.app.ewash.component.ShopCartComponent
import com.pelveto.lib.dialog.AlertDialog

internal class ClearShopCartClickListener(
        private val act: EWashGoodsGridAct,
        private val component: ShopCartComponent
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(act)
                .setTitle("确认清空洗衣篮")
                .setNegativeButton("取消") { dialog -> dialog.dismiss() }
                .setPositiveButton("确定") { dialog ->
                    dialog.dismiss()
                    act.clearShopCart(component)
                }
                .build()
                .show()
    }
}
