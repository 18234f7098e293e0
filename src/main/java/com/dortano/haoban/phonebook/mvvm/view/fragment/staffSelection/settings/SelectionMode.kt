/*
 * Defines the two integer selection modes, radio (0) and multi selection (1), and an annotation
 * that restricts an Int to them.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings

import androidx.annotation.IntDef

@IntDef(
    SelectionMode.MODE_RADIO,
    SelectionMode.MODE_MULTI_SELECTION
)
/**
 * With source retention only lint checks the annotation, so any Int still passes at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SelectionMode {
    companion object {

        /**
         * Selection mode : multi selection
         */
        const val MODE_MULTI_SELECTION = 1

        /**
         * Selection mode : radio
         */
        const val MODE_RADIO = 0

    }
}
