/*
 * Renders the action area for this order state by adding no views to the parent.
 */
package com.dortano.haoban.app.ewash.model

import org.jetbrains.anko._LinearLayout

internal object EWashOrderDetailState6 : Function2<IExecutor, _LinearLayout, Unit> {
    // This state shows no actions
    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
    }
}
