/*
 * Lists the architecture views a selection scope can use, as single-bit constants 1, 2 and 4.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.scope

import androidx.annotation.IntDef

@IntDef(
    ScopeArchitecture.ORGANIZATION_ARCHITECTURE,
    ScopeArchitecture.STORE_ARCHITECTURE,
    ScopeArchitecture.CONTACTS
)
/**
 * Only lint checks this at compile time; Scope.architectureScope defaults to 0, which matches none
 * of these values.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ScopeArchitecture {
    companion object {
        /**
         * org architecture
         */
        const val ORGANIZATION_ARCHITECTURE = 1 shl 0

        /**
         * store architecture
         */
        const val STORE_ARCHITECTURE = 1 shl 1

        /**
         * Show staff contacts or staff info
         */
        const val CONTACTS = 1 shl 2
    }
}
