/*
 * A fragment, despite its name, registered as a route, that runs a staff-selection flow and
 * removes itself from the host activity's fragment manager when done. lazyInitData hooks
 * parentOnBackPress into the activity, and each path that removes the fragment unregisters it
 * first. A caller supplies selectionAction through onResult. On FINISH_SELECT in multi-selection
 * mode, that action gets the group collection and the selected staff ids, and the fragment closes
 * only if the returned Completable succeeds. Child screens can plug in a nested back handler
 * through addBackPressCallBack. parentOnBackPress consults that handler and closes this fragment
 * when the handler returns false.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst
import com.dortano.haoban.phonebook.BackPressHandler
import com.dortano.haoban.phonebook.addOnBackPressedCallback
import com.dortano.haoban.phonebook.removeOnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStaffSelectionBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.SelectionSearchFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import io.reactivex.Completable
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.SelectionMode

@Route(path = StaffSelectionConst.StaffSelectionMainConst.URL)
class StaffSelectionActivity :
    BaseFragment<ActivityStaffSelectionBinding, StaffSelectionViewModel>(StaffSelectionViewModel::class) {

    /**
     * parentOnBackPress reads this only after it has been assigned.
     */
    private lateinit var searchFragment: SelectionSearchFragment
    /**
     * Nested back handler set by a child screen. When it is null, a back press is still consumed
     * and this fragment stays open.
     */
    private var onBackPressedCallback: BackPressHandler? = null
    /**
     * Set through onResult and cleared after a successful run, so a finished selection is not
     * applied twice.
     */
    private var selectionAction: ((SelectionGroupCollection, List<String>) -> Completable)? = null

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ActivityStaffSelectionBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.activity_staff_selection,
                container,
                false
            )
        // Stores the inflated binding in the base-class field that the rest of the fragment reads.
        this.binding = binding
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Must be matched by removeOnBackPressedCallback whenever the fragment removes itself, or
        // the activity keeps routing back presses here.
        requireActivity().addOnBackPressedCallback(parentOnBackPress)
        binding.viewModel = mViewModel
    }

    override fun registerEvents() {
        super.registerEvents()
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                StaffSelectionViewModel.UIEvent.FINISH -> {
                    // Unregisters the back handler first, then removes this fragment synchronously
                    // with commitNow.
                    requireActivity().removeOnBackPressedCallback(parentOnBackPress)
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .remove(this@StaffSelectionActivity)
                        .commitNow()
                }
                StaffSelectionViewModel.UIEvent.FINISH_SELECT -> {
                    obtainResult()
                }
            }
        })

        mViewModel.crumbRequest.observe(this, Observer {
        })
        FormObserver.observeFormLiveData(
            viewLifecycleOwner,
            requireActivity(),
            mViewModel.formStatusLiveData
        )
    }

    @SuppressLint("AutoDispose")
    private fun obtainResult() {
        // Does nothing unless the mode is multi-selection and a caller has supplied an action.
        if (mViewModel.settings.value?.mode == SelectionMode.MODE_MULTI_SELECTION &&
            selectionAction != null
        ) {
            // Throws if the group collection is null, or if any selected staff has a null id. For
            // example, two selected staff with ids "a" and "b" give ["a","b"], and a null list
            // gives an empty list. Form status follows the Completable through the transformer.
            selectionAction!!(
                checkNotNull(mViewModel.selectionGroupCollection.value),
                mViewModel.mSelectedStaffList.value?.map { it.id!! }.orEmpty()
            )
                .compose(mViewModel.formStatusLiveData.completableTransformer())
                .subscribe({
                    // Runs only on success. It drops the action, unregisters the back handler and
                    // removes the fragment with an asynchronous commit.
                    selectionAction = null
                    requireActivity().removeOnBackPressedCallback(parentOnBackPress)
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .remove(this@StaffSelectionActivity)
                        .commit()
                }, {
                    // On failure the error is only printed. The fragment and the action stay, so a
                    // later FINISH_SELECT runs the action again.
                    it.printStackTrace()
                })
        }
    }

    fun onResult(selectionGroupCollection: (SelectionGroupCollection, List<String>) -> Completable) {
        this.selectionAction = selectionGroupCollection
    }

    /**
     * Only acts when the settings scope is multi-enterprise. It builds the home route with that
     * scope, casts the navigation result to Fragment, and adds it to frame_layout in the child
     * manager.
     */
    private fun setStaffMainFragment() {
        mViewModel.settings.value?.let {
            if (it.scope.multiEnterprise) {
                ARouter.getInstance()
                    .build(StaffSelectionConst.StaffSelectionHomeConst.URL)
                    .withParcelable(KeyConst.KEY_STAFF_SELECTION_SCOPE, mViewModel.settings.value?.scope)
                    .navigation().let {
                        val fragment = it as Fragment
                        childFragmentManager.beginTransaction().add(
                            R.id.frame_layout, fragment
                        ).commit()
                    }
            }
        }
    }

    fun addBackPressCallBack(onBackPressedCallback: BackPressHandler) {
        this.onBackPressedCallback = onBackPressedCallback
    }

    fun removeBackPressCallBack() {
        this.onBackPressedCallback = null
    }

    private val parentOnBackPress = object : BackPressHandler {
        override fun handleOnBackPressed(): Boolean {
            // The isInitialized check is needed because searchFragment is lateinit. Only a visible
            // search fragment is hidden.
            if (this@StaffSelectionActivity::searchFragment.isInitialized && !searchFragment.isHidden) {
                childFragmentManager.beginTransaction().hide(searchFragment).commit()
            }
            // Closes this fragment only when the child handler reports it did not handle the
            // press.
            if (onBackPressedCallback?.handleOnBackPressed() == false) {
                requireActivity().removeOnBackPressedCallback(this)
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .remove(this@StaffSelectionActivity)
                    .commitNow()
            }
            // Always reports the press as handled, whether or not anything changed.
            return true
        }
    }

    companion object {
        const val KEY_SCOPE = "key_scope"
    }
}
