/*
 * Presents a list of strings as checkboxes and returns the ticked ones through a callback.
 * showMultiSelection builds the fragment through ARouter, passing the title, the preselected items
 * and the choices as arguments. It then attaches the callback and adds the fragment over the
 * activity content. Taps edit the view model's selected list, and observers on both selections and
 * selected rebuild the rows from the two, so the checks follow either change. The OK event hands
 * selected to the callback and removes the fragment, while HIDE removes it without calling back.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.view.adapter.MultiCheckboxAdapter
import com.dortano.haoban.base.view.adapter.TypeAdapter
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.FragmentMultiCheckboxBinding
import com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel
import org.koin.android.ext.android.get

/**
 * 使用ARouter 进行跳转
 */
@Route(path= "/multiSelection/checkbox")
class MultiCheckboxFragment: BaseFragment<FragmentMultiCheckboxBinding, MultiCheckboxViewModel>(MultiCheckboxViewModel::class) {

    internal var adapter: MultiCheckboxAdapter? = get()

    /**
     * Set only by showMultiSelection; while it is null, OK closes the fragment without reporting
     * anything.
     */
    private var listener : ((selected: List<String>) -> Unit)? = null

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_checkbox, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        adapter?.setSelectedListener { _, type ->
            with(mViewModel) {
                // checkNotNull throws if selected holds no list. For example, with selected = [A],
                // tapping A removes it because it is already present, while tapping a newly ticked
                // B adds B.
                if (!type.isSelected || checkNotNull(selected.value).contains(type.text)) {
                    // 移除
                    selected.value?.remove(type.text)
                    // Changing the list in place does not notify observers, but reassigning the
                    // same list does, so the rows are redrawn.
                    selected.value = selected.value
                } else {
                    // A row with null text is stored as an empty string.
                    selected.value?.add(type.text ?: "")
                    selected.value = selected.value
                }
            }
        }
        registerUIEvent()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // Each time the fragment becomes visible, it sets its own status bar colour with dark
            // icons.
            mImmersionBar?.statusBarColor(R.color.c9_color)
                ?.statusBarDarkFont(true)
                ?.init()
        }
    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer { event ->
            event ?: return@Observer
            when(event) {
                MultiCheckboxViewModel.UIEvent.HIDE -> {
                    // State loss is allowed, so the removal still runs if the activity has already
                    // saved its state.
                    requireActivity().supportFragmentManager.beginTransaction().remove(this@MultiCheckboxFragment).commitAllowingStateLoss()
                }

                MultiCheckboxViewModel.UIEvent.OK -> {
                    // 返回选中结果
                    listener?.invoke(mViewModel.selected.value!!)
                    requireActivity().supportFragmentManager.beginTransaction().remove(this@MultiCheckboxFragment).commitAllowingStateLoss()
                }
                else -> {
                    // 什么也不做
                }
            }
        })

        mViewModel.selections.observe(viewLifecycleOwner, Observer {
            val types = ArrayList<TypeAdapter.Type>()
            it.forEach { text ->
                types.add(TypeAdapter.Type.createSelection(text, mViewModel.selected.value?.contains(text) ?: false))
            }
            adapter?.replaceData(types)
        })

        mViewModel.selected.observe(viewLifecycleOwner, Observer {selected ->
            val types = ArrayList<TypeAdapter.Type>()
            // If no choices have been set yet, the rows are replaced with an empty list.
            mViewModel.selections.value?.forEach { text ->
                types.add(TypeAdapter.Type.createSelection(text, selected.contains(text)))
            }
            adapter?.replaceData(types)
        })
    }

    private fun setMultiSelectionListener(selectedListener: (List<String>) -> Unit) {
        this.listener = selectedListener
    }

    companion object {
        fun showMultiSelection(
            activity: AppCompatActivity,
            title: String?,
            selected: List<String>,
            selections: List<String>,
            selectedListener: (List<String>) -> Unit) {
            ARouter.getInstance()
                .build("/multiSelection/checkbox")
                .withString(KeyConst.KEY_TITLE, title)
                .withStringArrayList(KeyConst.KEY_SELECTION_SELECTED, selected as ArrayList<String>?)
                .withStringArrayList(KeyConst.KEY_SELECTION_LIST, selections as ArrayList<String>?)
                .navigation().let {
                    // The route must resolve to this fragment type, or the cast throws.
                    val multi = it as MultiCheckboxFragment
                    multi.setMultiSelectionListener {
                        selectedListener(it)
                    }
                    // Added at android.R.id.content, so it covers the whole activity content area.
                    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, multi).commit()
                }
        }
    }
}
