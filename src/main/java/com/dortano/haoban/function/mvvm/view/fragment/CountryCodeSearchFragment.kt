/*
 * Shows the filtered country-code list under a search box and reports the tapped entry back to the
 * host activity. It reads the search text and the full list from the activity-scoped
 * CountryCodeViewModel. It passes both to its own view model's filterList and renders the
 * resulting searchResult. A tap is written to the shared view model's result, so the activity and
 * this fragment communicate only through that shared model.
 */
package com.dortano.haoban.function.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.FragmentCountryCodeSearchBinding
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeSearchAdapter
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 国家搜索栏目
 */
@Route(path = "/countryCodeSearch/main")
class CountryCodeSearchFragment:
    BaseFragment<FragmentCountryCodeSearchBinding, CountryCodeSearchViewModel>(CountryCodeSearchViewModel::class) {

    val adapter by inject<CountryCodeSearchAdapter>()

    private var mainViewModel: CountryCodeViewModel? = null

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Taken from the activity rather than the fragment, so it is the same instance that the
        // activity and sibling fragments use.
        mainViewModel = requireActivity().getViewModel<CountryCodeViewModel>()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_code_search, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        adapter.setCountryCodeSelectListener {
            mainViewModel?.result?.value = it
        }

        mainViewModel?.let { viewModel ->
            viewModel.searchText.observe(this, Observer {
                // A null full list is treated as empty, so searching before the list has loaded
                // yields no results.
                mViewModel.filterList(mainViewModel?.countryCodeList?.value ?: listOf(), it)
            })
        }

        mViewModel.searchResult.observe(this, Observer {
            adapter.replaceData(it)
            // An empty result hides the list and shows the no-result view; any other result does
            // the reverse.
            binding.recyclerView.visibility = if (!it.isEmpty()) View.VISIBLE else View.GONE
            binding.noResult.visibility = if (!it.isEmpty()) View.GONE else View.VISIBLE
        })
    }


}
