/*
 * Shows a single-choice list over an activity's content and passes the tapped key and value to a
 * callback. Both openers route through ARouter with a title, a key-to-value map and, in one case,
 * a current string, then attach the callback and add the fragment to android.R.id.content. During
 * view creation the view model is loaded from those arguments. Its map and current value then feed
 * the adapter. A tap reports to the callback and asks the view model to hide, and the resulting
 * HIDE event removes the fragment.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.view.SingleChoiceAdapter
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.FragmentSingleChoiceBinding
import com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel

import java8.util.Maps
import java8.util.function.BiConsumer

@Route(path = "/simpleSelection/main")
class SingleChoiceFragment :
    BaseFragment<FragmentSingleChoiceBinding, SingleChoiceViewModel>(SingleChoiceViewModel::class) {

    companion object {

        /**
         * Opens with no current entry. The map is passed as a HashMap so it can travel as a
         * Serializable extra.
         */
        fun showSimpleSelection(
            activity: AppCompatActivity,
            title: String?,
            selections: HashMap<String, String>,
            selectedListener: (String?, String?) -> Unit
        ) {
            (ARouter.getInstance()
                .build("/simpleSelection/main")
                .withString(KeyConst.KEY_TITLE, title)
                .withSerializable(KeyConst.KEY_SELECTION_LIST, selections)
                .navigation() as SingleChoiceFragment)
                .also {
                    it.setSelectedListener(selectedListener)
                }
                .run {
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .add(android.R.id.content, this)
                        .commit()
                }
        }

        /**
         * Adds a "current" string extra to the same route, and otherwise matches the overload
         * above.
         */
        fun showSimpleSelection(
            activity: AppCompatActivity,
            title: String?,
            current: String?,
            selections: HashMap<String, String>,
            selectedListener: (String?, String?) -> Unit
        ) {
            (ARouter.getInstance()
                .build("/simpleSelection/main")
                .withString(KeyConst.KEY_TITLE, title)
                .withString("current", current)
                .withSerializable(KeyConst.KEY_SELECTION_LIST, selections)
                .navigation() as SingleChoiceFragment)
                .also {
                    it.setSelectedListener(selectedListener)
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
     * Without a listener, taps do nothing: the adapter callback below neither reports nor hides.
     */
    private var listener: ((String?, String?) -> Unit)? = null

    private val adapter = SingleChoiceAdapter()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_single_choice,
            container,
            false
        )

        // Copies the route extras into the view model before the layout is bound, so the binding
        // and the observers start from them. With no arguments this step is skipped.
        arguments?.also {
            mViewModel.readFrom(it)
        }

        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Reports the tapped pair first and only then asks the view model to hide.
        adapter.setOnSelectedListener { key, value ->
            listener?.also {
                it.invoke(key, value)
                mViewModel.hide()
            }
        }

        observeUIEvent()
    }

    private fun observeUIEvent() {
        mViewModel.uiEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                // requireActivity throws if the fragment is already detached when the event
                // arrives.
                SingleChoiceViewModel.UIEvent.HIDE -> requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            }
        })

        mViewModel.selectionList.observe(viewLifecycleOwner, Observer {
            val pair = arrayListOf<Pair<String?, String?>>()
            // Copies the entries into pairs in the map's iteration order, which for a HashMap need
            // not match insertion order.
            Maps.forEach(it, BiConsumer { key, value -> pair.add(Pair(key, value)) })
            adapter.replaceData(pair)
        })

        mViewModel.current.observe(viewLifecycleOwner, Observer {
            // Passes each new current value to the adapter as its selected item.
            adapter.setSelectedItem(it)
        })
    }


    /**
     * Replaces any earlier callback. Both openers call this right after navigation returns the
     * instance.
     */
    fun setSelectedListener(listener: (String?, String?) -> Unit) {
        this.listener = listener
    }
}
