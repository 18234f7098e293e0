/*
 * Defines the integer codes for the five group-selection variants, together with the IntDef
 * annotation Type, which lets lint flag Int arguments outside these values.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.selection

import androidx.annotation.IntDef

object AbstractGroupSelectionFragment {

    const val DEPARTMENT_GROUP_SELECTION = 4
    const val BRAND_GROUP_SELECTION = 2
    const val ENTERPRISE_GROUP_SELECTION = 1
    const val STORE_FILTER_GROUP_SELECTION = 3
    const val MAIN_GROUP_SELECTION=0

    @IntDef(DEPARTMENT_GROUP_SELECTION,
            BRAND_GROUP_SELECTION,
            ENTERPRISE_GROUP_SELECTION,
            MAIN_GROUP_SELECTION,
            STORE_FILTER_GROUP_SELECTION)
    annotation class Type


}
