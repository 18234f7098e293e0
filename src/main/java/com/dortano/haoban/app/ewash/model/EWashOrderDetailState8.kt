/*
 * Handles this order state's action area by leaving the given parent layout without any views.
 */
package com.dortano.haoban.app.ewash.model

import org.jetbrains.anko._LinearLayout

internal object EWashOrderDetailState8 : Function2<IExecutor, _LinearLayout, Unit> {
    // This state shows no actions
    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
    }
}
