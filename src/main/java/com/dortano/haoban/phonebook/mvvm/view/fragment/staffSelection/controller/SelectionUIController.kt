/*
 * Declares two callbacks, loading and finish, for driving a selection screen's UI.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.controller

interface SelectionUIController {
    fun loading()

    fun finish()
}
