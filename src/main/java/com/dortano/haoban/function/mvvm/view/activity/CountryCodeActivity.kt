/*
 * Shows a calling-code picker: an indexed list fed by the view model, with a fixed header of
 * popular regions, and a search fragment shown while the query is not blank. Query text flows from
 * the search bar into the view model's searchText, whose observer shows or hides the fragment. A
 * choice made in the list, or delivered through the view model's result, is returned as the
 * countryCode extra and the activity finishes. searchFragment is assigned only in initSearchBar,
 * reached through initStatusBar, so search and onBackPressed must not run before it.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.tools.android.IntentExt
import com.dortano.haoban.common.util.AndroidUtil
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ActivityCountryCodeBinding
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity
import com.dortano.haoban.function.mvvm.view.fragment.CountryCodeSearchFragment
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel

import io.github.anotherjack.avoidonresult.AvoidOnResult
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale

import me.yokeyword.indexablerv.SimpleHeaderAdapter

import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/countryCode/main")
class CountryCodeActivity :
    BaseActivity<ActivityCountryCodeBinding, CountryCodeViewModel>(CountryCodeViewModel::class) {

    /**
     * Shared by the header adapter and the main indexed list, so one selection listener serves
     * both.
     */
    val adapter: CountryCodeAdapter by lazy {
        CountryCodeAdapter()
    }

    private lateinit var searchFragment: CountryCodeSearchFragment

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_country_code
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        binding.indexAbleLayout.setLayoutManager(LinearLayoutManager(this))

        // Pins the popular-region list above the indexed entries, drawing it through the same
        // adapter.
        binding.indexAbleLayout.addHeaderAdapter(
            SimpleHeaderAdapter(
                adapter,
                "\uff03", "热门国家和地区", hotCountryCodes()
            )
        )
        binding.indexAbleLayout.setAdapter(adapter)

        binding.indexAbleLayout.recyclerView.addItemDecoration(HBItemDecoration())

        // Tapping any row returns the numeric calling code as a string, so 86 becomes "86".
        adapter.setRegionSelectedListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("countryCode", "${it.countryCode}"))
            AndroidUtil.hideKeyboard(this)
            finish()
        }

        mViewModel.countryCodeList.observe(this, androidx.lifecycle.Observer {
            adapter.setDatas(it) { }
        })

        mViewModel.searchText.observe(this, Observer {
            search(it)
        })

        mViewModel.init()

        registerObservers()
    }

    private fun hotCountryCodes(): MutableList<CountryCodeEntity> {
        // The order here is the order shown in the header.
        val codes = arrayOf("CN", "HK", "MO", "TW", "US", "JP", "ID", "SG", "MY")
        val phoneNumberUtil = PhoneNumberUtil.createInstance(getHBApp())
        val language = Locale.SIMPLIFIED_CHINESE.language
        // Example: "US" gets a Chinese country name from the JDK locale data and calling code 1
        // from libphonenumber; "CN" gets 86.
        return codes.map {
            // Each region is named in Simplified Chinese, so the labels match the Chinese
            // header text.
            Locale(language, it).let { locale ->
                CountryCodeEntity(locale.getDisplayCountry(Locale.SIMPLIFIED_CHINESE), phoneNumberUtil.getCountryCodeForRegion(it))
            }
        }.toMutableList()
    }

    private fun initSearchBar() {
        searchFragment =
            supportFragmentManager.findFragmentById(R.id.search_fragment) as CountryCodeSearchFragment
        // Hidden at start so the full list stays visible until a query is typed.
        supportFragmentManager.beginTransaction()
            .hide(searchFragment)
            .commit()

        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Returning false from both handlers leaves SearchView's default behaviour in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                mViewModel.searchText.value = newText
                return false
            }
        })
    }

    private fun registerObservers() {
        // A second exit path: a code chosen through the view model rather than the list is
        // returned under the same extra key.
        mViewModel.result.observe(this, androidx.lifecycle.Observer {
            setResult(Activity.RESULT_OK, IntentExt.createIntent("countryCode", it.countryCode_2))
            AndroidUtil.hideKeyboard(this)
            finish()
        })

        mViewModel.uiEvent.observe(this, androidx.lifecycle.Observer {
                when(it) {
                    CountryCodeViewModel.UIEvent.FINISH -> finish()
                }
        })
    }

    override fun initStatusBar() {
        super.initStatusBar()
        initSearchBar()
    }

    private fun search(newText: String) {
        // Trimming every character up to space treats a whitespace-only query as empty, so "  "
        // hides the fragment. The isHidden checks avoid committing a transaction that changes
        // nothing.
        if (newText.trim { it <= ' ' }.isNotEmpty()) {
            if (searchFragment.isHidden) {
                supportFragmentManager
                    .beginTransaction()
                    .show(searchFragment)
                    .commit()
            }
        } else {
            if (!searchFragment.isHidden) {
                supportFragmentManager
                    .beginTransaction()
                    .hide(searchFragment)
                    .commit()
            }
        }
    }

    override fun onBackPressed() {
        // While search is showing, back clears the query without submitting and hides the fragment
        // instead of leaving the screen.
        if (!searchFragment.isHidden) {
            binding.searchBar.setQuery(null, false)
            supportFragmentManager
                .beginTransaction()
                .hide(searchFragment)
                .commit()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Launches the picker and hands the chosen code to callBack without the caller overriding
         * onActivityResult. The callback runs whenever an intent comes back, whatever the result
         * code.
         */
        fun start(activity: Activity, callBack: (String) -> Unit) {
            AvoidOnResult(activity)
                .startForResult(AnkoInternals.createIntent(activity, CountryCodeActivity::class.java, emptyArray()),
                    object : AvoidOnResult.Callback {
                        override fun onActivityResult(resultCode: Int, data: Intent?) {
                            data?.let {
                                val code = it.getStringExtra("countryCode")
                                callBack(code!!)
                            }
                        }
                    })
        }
    }
}
