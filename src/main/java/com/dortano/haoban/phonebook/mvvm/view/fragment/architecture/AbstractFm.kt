/*
 * Base fragment for a page of the store architecture that shows a refreshable list with an
 * optional button bar. Once the activity is created, it passes the fragment arguments to the page
 * ViewModel, attaches the adapter to the list, shows the button bar only in manage mode, and then
 * hands the three views to the subclass's bind. Each subclass supplies its own ViewModel through
 * vm().
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 门店架构抽象页面
 * @property vm T 当前页面ViewModel
 * @property parentVM ArchitectureMainViewModel 所属ViewModel
 * @property adapter MultiTypeAdapter 当前页面Adapter
 */
abstract class AbstractFm<T : BaseViewModel<*>> : Fragment() {

  /**
   * Created once, on first access, by calling the subclass's vm().
   */
  val vm: T by lazy {
    vm()
  }

  val adapter = MultiTypeAdapter()

  /**
   * Koin's sharedViewModel scopes this to the host activity, so every page in the same activity
   * reads the same ArchitectureMainViewModel, including its manageMode flag.
   */
  val parentVM by sharedViewModel<ArchitectureMainViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return container?.inflate(R.layout.fm_arch, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Arguments are optional; without them readFrom is not called.
    arguments?.let {
      vm.readFrom(it)
    }

    view?.run {
      val srl = findViewById<SmartRefreshLayout>(R.id.srl)
      val rv = findViewById<RecyclerView>(R.id.recyclerView)
      val sbl = findViewById<SubButtonLayout>(R.id.sub_button_layout)
      rv.adapter = adapter
      // A null manageMode counts as off, so the bar stays hidden until the flag is true, and its
      // buttons are bound only when it is shown.
      if (parentVM.manageMode.value == true) {
        sbl.visibility = View.VISIBLE
        bindSubButton(sbl)
      } else {
        sbl.visibility = View.GONE
      }
      // bind runs after the adapter is attached and the bar is set up, so subclasses can register
      // item types and start loading here.
      bind(srl, rv, sbl)
    }
  }

  /**
   * 创建ViewModel
   * @return T
   */
  abstract fun vm(): T

  /**
   * 绑定刷新事件
   * @param srl SmartRefreshLayout
   * @param recyclerView RecyclerView
   * @param sbl SubButtonLayout
   */
  abstract fun bind(
    srl: SmartRefreshLayout,
    recyclerView: RecyclerView,
    sbl: SubButtonLayout
  )

  /**
   * 绑定SubButtonLayout
   * @param sbl SubButtonLayout
   */
  abstract fun bindSubButton(sbl: SubButtonLayout)

}
