/*
 * Implements this order state's action area as a no-op that leaves the parent unchanged.
 */
package com.dortano.haoban.app.ewash.model

import org.jetbrains.anko._LinearLayout

internal object EWashOrderDetailState7 : Function2<IExecutor, _LinearLayout, Unit> {
    // This state shows no actions
    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
    }
}
