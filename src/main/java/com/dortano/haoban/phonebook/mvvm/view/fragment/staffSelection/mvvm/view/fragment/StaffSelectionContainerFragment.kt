/*
 * Hosts a chain of nested selection levels kept by the view model's architecture wrapper, and
 * mirrors that chain in the breadcrumb and in child fragments. Each change to the architectures
 * list rebuilds every crumb. A level emitted for display is added as a child fragment tagged with
 * its sign. Levels emitted as removed have their tagged fragments taken out. Crumb clicks and back
 * presses are handed back to the wrapper, which drives the next emissions, and each child gets a
 * copy of this fragment's arguments plus the enterprise and its level's object.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment

import com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst
import com.dortano.haoban.phonebook.addOnBackPressedCallback
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.BrandArchitecture
import com.dortano.haoban.phonebook.architecture.entity.DepartmentArchitecture
import com.dortano.haoban.phonebook.architecture.entity.EnterpriseArchitecture
import com.dortano.haoban.phonebook.architecture.entity.GroupArchitecture
import com.dortano.haoban.phonebook.architecture.entity.StoreArchitecture
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionContainerBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.StaffFilterFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.StaffSelectionDepartmentFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.StaffSelectionEnterpriseFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.StaffSelectionGroupFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import java.util.LinkedList

@Route(path = StaffSelectionConst.StaffSelectionContainerConst.URL)
class StaffSelectionContainerFragment :
    BaseFragment<FragmentStaffSelectionContainerBinding, StaffSelectionContainerViewModel>(
        StaffSelectionContainerViewModel::class
    ) {

    lateinit var architectureObserver: ArchitectureObserver

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with attachToRoot false, so the returned root is attached by the fragment
        // framework rather than here.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_staff_selection_container,
            container,
            false
        )

        // Gives the layout's data bindings the view model; this must follow the inflate above,
        // because binding is null until then.
        binding!!.viewModel = mViewModel

        architectureObserver = ArchitectureObserver()

        return binding!!.root
    }

    /**
     * Runs after initView, so binding and the view model are ready. The back callback and all
     * observers are set before loadFirst, so the first level it produces reaches the breadcrumb
     * and the child fragments.
     */
    override fun lazyInitData(savedInstanceState: Bundle?) {
        requireActivity().addOnBackPressedCallback {
            mViewModel.architectureWrapper.onBackPressed()
        }

        registerUIEvent()

        mViewModel.loadFirst()
    }

    private fun registerUIEvent() {
        // The crumb index is passed straight to subToIndex, so crumb positions must match
        // positions in the architectures list.
        binding!!.breadCrumb.setOnCrumbClickListener {
            mViewModel.architectureWrapper.subToIndex(it)
        }
        mViewModel.architectureWrapper.architectures.observe(
            this, Observer<LinkedList<IArchitecture<*>>> {
                if (it != null) {
                    // Each emission rebuilds all crumbs from scratch; a null title still adds an
                    // empty crumb so the indices stay aligned.
                    binding!!.breadCrumb.clearCrumbs()
                    for (architecture in it) {
                        binding!!.breadCrumb.addCrumb(architecture.getTitle() ?: "")
                    }
                }
            })
        mViewModel.architectureWrapper.mArcToDisplay.observe(this, Observer<IArchitecture<*>?> {
            if (it != null) {
                // The level's sign is the fragment tag, so a level whose fragment already exists
                // is not added twice, and showing that level again leaves its fragment as it is.
                if (childFragmentManager.findFragmentByTag(it.getSign()) == null) {
                    val fm = createFragment(it)
                    childFragmentManager.beginTransaction().apply {
                        add(R.id.frame_layout, fm, it.getSign())
                    }.commit()
                }
            }
        })
        // Fragments are looked up by the same sign tags used when adding them. Signs with no
        // fragment are skipped, and a null list commits an empty transaction.
        mViewModel.architectureWrapper.mArcRemoved.observe(this, Observer<List<IArchitecture<*>>> {
            // commitNow applies the removals before returning, so a later display of the same sign
            // does not still find the old fragment by its tag.
            childFragmentManager.beginTransaction().apply {
                if (it != null) {
                    for (iArchitecture in it) {
                        val fm = childFragmentManager.findFragmentByTag(iArchitecture.getSign())
                        if (fm != null) remove(fm)
                    }
                }
            }.commitNow()
        })
    }

    /**
     * Single point where the display observer turns a level into a fragment; it delegates to
     * createSelectionFragment.
     */
    private fun createFragment(iArchitecture: IArchitecture<*>): Fragment {
        return createSelectionFragment(iArchitecture)
    }

    /**
     * Builds the child fragment for the given architecture level, reusing this container's arguments.
     */
    private fun createSelectionFragment(iArchitecture: IArchitecture<*>): Fragment {
        var result: Fragment? = null

        if (iArchitecture is EnterpriseArchitecture) {
            result = StaffSelectionEnterpriseFragment().apply {
                // This is a copy of the container's own Bundle, so keys put here stay out of the
                // container and later children. With no arguments, the child gets none and
                // nothing is put.
                arguments = this@StaffSelectionContainerFragment.arguments?.let { Bundle(it) }?.apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.crumbRequest.value?.enterprise)
                }
            }
        }

        // Group, department, brand and store levels also pass their own object under a
        // level-specific key, so the child receives the selected node along with the enterprise.
        if (iArchitecture is GroupArchitecture) {
            result = StaffSelectionGroupFragment().apply {
                arguments = this@StaffSelectionContainerFragment.arguments?.let { Bundle(it) }?.apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.crumbRequest.value?.enterprise)
                    // realObject() must return a Parcelable here and in the branches below, or the
                    // cast throws ClassCastException.
                    putParcelable(KeyConst.KEY_GROUP, iArchitecture.realObject() as Parcelable)
                }
            }
        }

        if (iArchitecture is DepartmentArchitecture) {
            result = StaffSelectionDepartmentFragment().apply {
                arguments = this@StaffSelectionContainerFragment.arguments?.let { Bundle(it) }?.apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.crumbRequest.value?.enterprise)
                    putParcelable(KeyConst.KEY_DEPARTMENT, iArchitecture.realObject() as Parcelable)
                }
            }
        }
        if (iArchitecture is BrandArchitecture) {
            // Brand levels get a StaffFilterFragment rather than a selection fragment of their
            // own.
            result = StaffFilterFragment().apply {
                arguments = this@StaffSelectionContainerFragment.arguments?.let { Bundle(it) }?.apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.crumbRequest.value?.enterprise)
                    putParcelable(KeyConst.KEY_BRAND, iArchitecture.realObject() as Parcelable)
                }
            }
        }
        if (iArchitecture is StoreArchitecture) {
            result = StaffSelectionStoreFragment().apply {
                arguments = this@StaffSelectionContainerFragment.arguments?.let { Bundle(it) }?.apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.crumbRequest.value?.enterprise)
                    putParcelable(KeyConst.KEY_STORE, iArchitecture.realObject() as Parcelable)
                }
            }
        }

        // Reached for any level type outside the five checked above.
        if (result == null) {
            throw IllegalArgumentException("No expect fragment found with crumbRequest:$iArchitecture")
        }
        return result
    }
}
