/*
 * Declares a serializable contract for confirming a selection made of staff, store, group,
 * department and enterprise id lists.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.action

import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection
import io.reactivex.Completable
import java.io.Serializable

interface EnsureAction : Serializable {
    /**
     * The action maps a SelectionGroupCollection and the selected labels to a Completable; the
     * method itself returns nothing.
     */
    fun ensureSelection(
        staffIds: List<String>,
        storeIds: List<String>,
        groupIds: List<String>,
        departmentIds: List<String>,
        enterpriseIds: List<String>,
        action: (selectionGroupCollection: SelectionGroupCollection, selectedLabels: List<String>) -> Completable
    )
}
