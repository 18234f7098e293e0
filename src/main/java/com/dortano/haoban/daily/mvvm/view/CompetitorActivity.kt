/*
 * Lets the user pick a competitor for a store and hands the choice back to the screen that
 * launched it. The store, enterprise id and user id come from the launching intent and are copied
 * into CompetitorViewModel. Recent competitors and search results then appear in two lists. Typed
 * search text goes, throttled, to the view model, and list and search-text changes come back
 * through the LiveData behind its delegated properties. loadData must fill the view model before
 * the views are bound and recent entries are requested. A tap in either list, or a save from the
 * create dialog, ends in returnResult.
 */
package com.dortano.haoban.daily.mvvm.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.daily.entity.Competitor
import com.dortano.haoban.daily.mvvm.view.adapter.CompetitorAdapter
import com.dortano.haoban.daily.mvvm.view.layout.CompeteLayout
import com.dortano.haoban.daily.mvvm.view.widget.BizEditDialog
import com.dortano.haoban.daily.mvvm.viewModel.CompetitorViewModel
import com.dortano.haoban.daily.mvvm.viewModel.UIEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.setContentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompetitorActivity : Base2Activity() {

    /**
     * Read once, on first access, from the "store" Parcelable extra; null if the caller did not
     * supply it.
     */
    private val store: Store? by lazy {
        intent.getParcelableExtra("store") as Store?
    }

    private val enterpriseId: String? by lazy {
        intent.getStringExtra("enterpriseId")
    }

    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }

    val competitorViewModel: CompetitorViewModel by viewModel()

    private val adapter: CompetitorAdapter by inject()

    private val recentAdapter: CompetitorAdapter by inject()

    private val competeLayout by lazy {
        CompeteLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model needs its ids and store before views observe it and before the recent
        // list is requested.
        loadData()
        initView()
        initData()
    }

    private fun loadData() {
        // All three extras are required: a missing one makes `!!` throw a NullPointerException
        // here, before any view exists.
        competitorViewModel.enterpriseId = enterpriseId!!
        competitorViewModel.userId = userId!!
        competitorViewModel.store = store!!
    }

    private fun initData() {
        competitorViewModel.getRecentCompetitor()
    }

    private fun initView() {
        competeLayout.setContentView(this)
        setupRecyclerView()
        bindValues()
        bindActions()
    }

    private fun setupRecyclerView() {
        competeLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        competeLayout.recyclerView.adapter = adapter

        competeLayout.recentRecyclerView.layoutManager = LinearLayoutManager(this)
        competeLayout.recentRecyclerView.adapter = recentAdapter
    }

    private fun bindActions() {
        // throttleLast emits only the latest text in each 500 ms window, so typing "abc" quickly
        // gives one search for "abc". AutoDispose ends the subscription with the activity
        // lifecycle.
        competeLayout.searchEditText.afterTextChangeEvents()
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                // A null editable is searched as an empty string.
                val text = it.editable?.toString() ?: ""
                competitorViewModel.search(text)
            }, {
                it.printStackTrace()
            })

        competeLayout.deleteIcon.setOnClickListener {
            competitorViewModel.deleteAll()
        }

        competeLayout.brandEmptyLayout.button.setOnClickListener {
            alertCreate()
        }

        // Both lists share the same action, so a tap in either one returns that competitor.
        recentAdapter.action = { this.returnResult(it) }
        adapter.action = { this.returnResult(it) }
    }

    private fun bindValues() {
        FormObserver.observeFormLiveData(this, this, competitorViewModel.formStatusLiveData)

        // The view model's properties are delegated to KotlinLiveData; observe their backing LiveData
        val competitorListProperty = competitorViewModel::competitorList
        // isAccessible lets reflection reach the property's delegate. getDelegate yields the
        // KotlinLiveData instance, and its data LiveData is what gets observed. The cast is
        // unchecked.
        competitorListProperty.isAccessible = true
        (competitorListProperty.getDelegate() as KotlinLiveData<List<Competitor>>).data.observe(this, Observer {
            adapter.replaceData(it)

            // The empty view shows and the results list hides together whenever the emitted list
            // has no items.
            competeLayout.emptyView.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            competeLayout.recyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        })

        val recentCompetitorProperty = competitorViewModel::recentCompetitor
        recentCompetitorProperty.isAccessible = true
        (recentCompetitorProperty.getDelegate() as KotlinLiveData<List<Competitor>>).data.observe(this, Observer {
            recentAdapter.replaceData(it)
        })

        competitorViewModel.uiEvent.observe(this, Observer {
            when (it) {
                UIEvent.CLEAN_RECENT_FAILED -> {
                    Prompt(this).errorToast("清空历史数据失败")
                }
                UIEvent.CLEAN_RECENT_SUCCESS -> {
                    Prompt(this).prompt("清空历史数据成功")
                }
            }
        })

        val searchTextProperty = competitorViewModel::searchText
        searchTextProperty.isAccessible = true
        (searchTextProperty.getDelegate() as KotlinLiveData<String>).data.observe(this, Observer {
            // The search results area is hidden while the text is blank, e.g. for "" or "  ".
            competeLayout.searchLayout.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
        })
    }

    private fun alertCreate() {
        val dialog = BizEditDialog(this)
        dialog.create()
        // The dialog opens pre-filled with the current search text, with the cursor placed after
        // its last character.
        dialog.editText.setText(competitorViewModel.searchText)
        dialog.editText.setSelection(competitorViewModel.searchText.length)

        dialog.cancelButton.setOnClickListener {
            dialog.cancel()
        }

        dialog.okButton.setOnClickListener {
            dialog.cancel()
            // On success the saved competitor is returned just like a list selection. Errors are
            // only printed, and the screen stays open.
            competitorViewModel.save(dialog.editText.editableText.toString())
                .subscribe({
                    returnResult(it)
                }, {
                    it.printStackTrace()
                })
        }

        dialog.show()
    }

    private fun returnResult(competitor: Competitor) {
        // Records the choice in the view model before the activity closes.
        competitorViewModel.saveOrUpdateCompetitor(competitor)
        // The caller receives the picked competitor under the "competitor" extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("competitor", competitor))
        finish()
    }
}
