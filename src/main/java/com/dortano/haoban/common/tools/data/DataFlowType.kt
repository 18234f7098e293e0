/*
 * Single-bit flags with the values 1, 2 and 4. They combine into a mask that tells a data-flow
 * entry which of the three data paths it handles.
 */
package com.dortano.haoban.common.tools.data

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    DataFlowType.ACTIVITY_RESULT_SUPPORT,
    DataFlowType.SAVE_INSTANCE_SUPPORT,
    DataFlowType.TRANSFER_SUPPORT
)
annotation class DataFlowType {
    companion object {
        const val ACTIVITY_RESULT_SUPPORT = 1 shl 0
        const val SAVE_INSTANCE_SUPPORT = 1 shl 1
        const val TRANSFER_SUPPORT = 1 shl 2
    }
}
