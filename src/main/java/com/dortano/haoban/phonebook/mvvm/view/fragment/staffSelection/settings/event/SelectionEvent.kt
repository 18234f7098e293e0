package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.event

import java.io.Serializable

/**
 * Implementations must hold only serializable state, since this interface extends Serializable.
 */
interface SelectionEvent : Serializable {

    /**
     * gets called when someone submit the selection
     */
    fun selection()
}
