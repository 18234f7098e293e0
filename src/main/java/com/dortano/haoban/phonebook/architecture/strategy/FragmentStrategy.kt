/*
 * Shows a fragment for the deepest architecture in the path. The fragment is created through the
 * supplied factory only when no fragment tagged with that architecture's sign already exists. New
 * fragments go into R.id.frame_layout and onto the back stack.
 */
package com.dortano.haoban.phonebook.architecture.strategy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.google.common.collect.ImmutableList

import timber.log.Timber

class FragmentStrategy(
    private val fragmentManager: FragmentManager,
    private val fragmentCreator: (architecture: IArchitecture<*>) -> Fragment
) : ArchitectureObserver.IArchitectureStrategy {
    override fun executeStrategy(architectures: ImmutableList<IArchitecture<*>>) {
        Timber.d("fragmentStrategy:%s", architectures.size.toString())
        if (architectures.isEmpty()) return
        val architecture = architectures.lastOrNull()
        architecture ?: return
        val sign = architecture.getSign()

        // If the same list is delivered twice, the second call finds the tag and adds nothing.
        if (fragmentManager.findFragmentByTag(sign) == null) {
            val createdFragment = fragmentCreator(architecture)
            // The sign is used as both the back-stack entry name and the fragment tag, so both
            // refer to the same node.
            fragmentManager.beginTransaction()
                .addToBackStack(sign)
                .add(R.id.frame_layout, createdFragment, sign)
                .commit()
        }
    }
}
