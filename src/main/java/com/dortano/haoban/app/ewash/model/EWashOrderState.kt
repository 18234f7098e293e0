/*
 * Holds status text, a colour and icons, plus a lambda, run on an IExecutor, that fills the
 * action-pane layout.
 */
package com.dortano.haoban.app.ewash.model

import org.jetbrains.anko._LinearLayout

data class EWashOrderState(val desc: String, val color: Int,
                           val icons: List<IconState> = emptyList(),
                           val initActionPane: IExecutor.(_LinearLayout) -> Unit)
