/*
 * Shows the title of the last architecture in the path in a TextView. An empty path leaves the
 * existing text as it was.
 */
package com.dortano.haoban.phonebook.architecture.strategy

import android.widget.TextView

import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

class TitleStrategy(private val textView: TextView) : ArchitectureObserver.IArchitectureStrategy {

    init {
        Preconditions.checkNotNull(textView)
    }

    override fun executeStrategy(architectures: ImmutableList<IArchitecture<*>>) {
        if (architectures.size > 0) {
            // A null title clears the text, because TextView.setText treats null as empty.
            textView.text = architectures[architectures.size - 1].getTitle()
        }
    }
}
