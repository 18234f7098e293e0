/*
 * Shows a full-screen multi-choice grid over an activity's content and reports the chosen strings
 * to a callback. The companion opener passes the title, the preselected strings and the available
 * strings as route extras, attaches the callback, and adds the fragment to android.R.id.content.
 * Two view-model lists drive the grid, selections and selected, and a change to either one
 * rebuilds the whole adapter list. Taps edit selected, and an OK event hands selected to the
 * callback and then closes the fragment.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.view.adapter.TypeAdapter
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.FragmentMultiSelectionBinding
import com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel

@Route(path = "/multiSelection/main")
class MultiSelectionFragment : BaseFragment<FragmentMultiSelectionBinding, MultiSelectionViewModel>
    (MultiSelectionViewModel::class) {

    companion object {

        /**
         * ARouter returns the routed fragment instance itself, so the cast holds only while the
         * route is bound to this class. The callback is stored on the instance, not in the
         * arguments.
         */
        fun showMultiSelection(
            activity: AppCompatActivity,
            title: String?,
            selected: List<String>,
            selections: List<String>,
            selectedListener: (List<String>) -> Unit
        ) {
            (ARouter.getInstance()
                .build("/multiSelection/main")
                .withString(KeyConst.KEY_TITLE, title)
                .withStringArrayList(KeyConst.KEY_SELECTION_SELECTED, selected as ArrayList<String>)
                .withStringArrayList(KeyConst.KEY_SELECTION_LIST, selections as ArrayList<String>)
                .navigation() as MultiSelectionFragment)
                .also {
                    it.setSelectionListener(selectedListener)
                }
                .run {
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .add(android.R.id.content, this)
                        .commit()
                }
        }
    }

    /**
     * Stays null until setSelectionListener is called, and while it is null OK just closes the
     * fragment without reporting anything.
     */
    private var listener: ((List<String>) -> Unit)? = null

    /**
     * Filled by the selections and selected observers, and its tap callback is the only place here
     * that changes selected.
     */
    internal var typeAdapter: TypeAdapter? = TypeAdapter()

    fun setSelectionListener(listener: (List<String>) -> Unit) {
        this.listener = listener
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View {
        // Binds the view model into the inflated layout so the layout can read it and send events,
        // and the root becomes the fragment's view.
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_multi_selection,
            container,
            false
        )

        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // Two items per row.
            layoutManager = GridLayoutManager(activity, 2)
            adapter = typeAdapter
        }
        // A tap adds the text only when the item is now selected and the text is not already
        // listed, storing null text as an empty string. Every other tap removes the text.
        // checkNotNull throws if selected has no list yet. For example, selected [A] plus a tap
        // that selects B gives [A, B].
        typeAdapter?.setTypeSelectedListener { _, type ->
            if (type.isSelected && !(checkNotNull(mViewModel.selected.value).contains(type.text))) {
                mViewModel.selected.value?.add(type.text ?: "")
                // reassign so observers see the changed list
                mViewModel.selected.value = mViewModel.selected.value
            } else {
                mViewModel.selected.value?.remove(type.text)
                mViewModel.selected.value = mViewModel.selected.value
            }
        }

        registerUIEvent()
    }

    private fun registerUIEvent() {
        // Observed with the fragment itself as owner, unlike the view-lifecycle observers below.
        // Null events are ignored.
        mViewModel.uiEvent.observe(this, Observer {
            it ?: return@Observer
            when (it) {
                MultiSelectionViewModel.UIEvent.HIDE -> activity
                    ?.supportFragmentManager
                    ?.beginTransaction()
                    ?.remove(this)
                    ?.commitAllowingStateLoss()
                MultiSelectionViewModel.UIEvent.OK -> {
                    if (listener != null) {
                        // selected must hold a list here, or the non-null assertion throws before
                        // the fragment is removed.
                        listener?.invoke(mViewModel.selected.value!!)
                    }
                    activity
                        ?.supportFragmentManager
                        ?.beginTransaction()
                        ?.remove(this)
                        ?.commitAllowingStateLoss()
                }
            }
        })
        // Marks each available string that is also in selected. With selections [A, B, C] and
        // selected [B], you get A off, B on and C off.
        mViewModel.selections.observe(viewLifecycleOwner, Observer {
            val typeList = arrayListOf<TypeAdapter.Type>()
            it.forEach { selected ->
                typeList.add(TypeAdapter.Type.createSelection(
                    selected,
                    mViewModel.selected.value?.contains(selected) == true
                ))
            }

            typeAdapter?.replaceData(typeList)
        })

        // Runs the same rebuild when selected changes, so each tap redraws the whole list. If
        // selections has no value yet, the adapter is emptied.
        mViewModel.selected.observe(viewLifecycleOwner, Observer {
            val typeList = arrayListOf<TypeAdapter.Type>()
            mViewModel.selections.value?.forEach { selected ->
                typeList.add(
                    TypeAdapter.Type.createSelection(
                        selected, it.contains(selected)
                    )
                )
            }

            typeAdapter?.replaceData(typeList)
        })
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // Applies the status bar colour and dark icons each time the fragment becomes visible.
            mImmersionBar?.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()
        }
    }
}
