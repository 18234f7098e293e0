/*
 * Shows a ranked list for one store, filtered by ranking item, competition area, date and search
 * text, all held in RankDetailViewModel. onCreate copies the intent extras into the view model,
 * which then builds the paged source. It then fills two popup filter lists and starts the
 * observers. Choosing an item reloads the zone list; choosing a zone, a date or a search result
 * refreshes or invalidates the paged ranking data.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createPageHandler
import com.dortano.haoban.common.ui.pop.XPop
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.RankByAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.RankDetailAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.RankZoneAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.RankDetailLayout
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.filter.RankByFilterLayout
import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel
import com.dortano.haoban2.guanyuntai.pojo.RankItem
import com.dortano.haoban2.guanyuntai.pojo.StoreRankZone
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.startActivityForResult

class RankDetailActivity : Base2Activity() {

    val viewModel: RankDetailViewModel = RankDetailViewModel(HBApp)

    val layout: RankDetailLayout by lazy { RankDetailLayout() }

    private val store: Store by lazy { intent.getParcelableExtra<Store>("store") }

    private val enterpriseId: String by lazy { intent.getStringExtra("enterpriseId") }

    private val userId: String by lazy { intent.getStringExtra("userId") }

    /**
     * Popup of ranking items, anchored under the filter bar; the dismiss listener clears popShow
     * whenever the popup closes, keeping the flag in step with it.
     */
    val pop: XPop by lazy {
        XPop.Builder()
                .setActivity(this)
                .setTargetView(RankByFilterLayout(rankByAdapter).createView(AnkoContext.create(this, this, false)))
                .setAttachView(layout.filterLayout)
                .build()
                .apply {
                    onDismissListener = { popShow = false }
                }
    }

    val zonePop: XPop by lazy {
        XPop.Builder()
                .setActivity(this)
                .setTargetView(RankByFilterLayout(zoneAdapter).createView(AnkoContext.create(this, this, false)))
                .setAttachView(layout.filterLayout)
                .build()
                .apply {
                    onDismissListener = { zonePopShow = false }
                }
    }

    /**
     * Backed by a KotlinLiveData delegate that starts at false; only the matching popup's dismiss
     * listener resets it here.
     */
    var popShow by KotlinLiveData(false)

    var zonePopShow by KotlinLiveData(false)

    val adapter = RankDetailAdapter()

    val rankByAdapter: RankByAdapter by lazy {
        RankByAdapter()
    }

    val zoneAdapter: RankZoneAdapter by lazy {
        RankZoneAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.setContentView(this)
        intentData()
        setupRankBy()
        setupRankZone()
        observers()
    }

    private fun intentData() {
        viewModel.enterpriseId = this.intent.getStringExtra("enterpriseId")
        viewModel.store = intent.getParcelableExtra("store")
        viewModel.rankByList = intent.getSerializableExtra("rankByList") as List<RankItem>
        viewModel.item = intent.getParcelableExtra("item")
        // The zone takes the item's area id, area name and item id, with each missing value
        // becoming an empty string.
        viewModel.zone = StoreRankZone(viewModel.item?.competitionAreaId ?: "", viewModel.item?.competitionAreaName
                ?: "", viewModel.item?.itemId ?: "")
        // Falls back to the current time in milliseconds when no date extra is passed.
        viewModel.date = intent.getLongExtra("date", System.currentTimeMillis())
        // Runs only after every field above is set, so the page is created from these values.
        viewModel.createPage()
    }

    private fun setupRankBy() {
        rankByAdapter.replaceData(viewModel.rankByList)
        rankByAdapter.selectedItem = viewModel.item?.itemId ?: ""
        // Handles a picked item: stores it, marks it selected and reloads the zones for it before
        // closing the popup. A null itemId is marked as "--", whereas the initial selection uses
        // an empty string.
        rankByAdapter.action = {
            viewModel.item = it
            rankByAdapter.selectedItem = it.itemId ?: "--"
            viewModel.loadStoreRankZone()
            pop.hide()
        }
    }

    private fun setupRankZone() {
        // Starts the zone load; the result reaches zoneAdapter through the rankZoneList observer
        // set up in observers().
        viewModel.loadStoreRankZone()
        zoneAdapter.selectedItem = viewModel.item?.competitionAreaId ?: ""
        // Handles a picked zone: stores it, marks it by competitionAreaId and reloads the ranking
        // through refresh() before closing the popup.
        zoneAdapter.action = {
            viewModel.zone = it
            zoneAdapter.selectedItem = it.competitionAreaId ?: ""
            viewModel.refresh()
            zonePop.hide()
        }
    }

    private fun observers() {
        viewModel.pagedList.observe(this, Observer {
            adapter.submitList(it)
        })

        // observe the live data that backs the rankZoneList delegate
        val rankZoneProperty = viewModel::rankZoneList
        // isAccessible lets getDelegate reach the property's delegate; the cast assumes
        // rankZoneList is backed by a KotlinLiveData holding List<StoreRankZone>.
        rankZoneProperty.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (rankZoneProperty.getDelegate() as KotlinLiveData<List<StoreRankZone>>).data.observe(this, Observer {
            zoneAdapter.replaceData(it)
        })

        // Drives the page status shown over the recycler view; the retry action reloads the zones.
        createPageHandler(layout.recyclerView) {
            viewModel.loadStoreRankZone()
        }.observe(viewModel.pageStatusLiveData)
    }

    fun chooseItem() {
        pop.show()
    }

    fun chooseRankZone() {
        zonePop.show()
    }

    fun chooseDate() {
        // The chooser opens at the current date, and its callback keeps only the picked date.
        ServiceFactory.alias(IH5ComponentService::class)
                .dateChooser(this, currentType = "2", calendarType = "2", startDate = viewModel.date) { _, date, _ ->
                    viewModel.date = date
                    // Invalidating the data source makes the paged list reload under the new date.
                    viewModel.dataSource.invalidate()
                }
    }

    fun search() {
        // Passes the current search text; request code 10000 pairs with the branch in
        // onActivityResult.
        startActivityForResult<SearchActivity>(10000, "search" to viewModel.searchText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A null result is ignored and resultCode is not checked, so any returned intent
            // replaces the search text and reloads.
            10000 -> if (data != null) {
                viewModel.searchText = data.get("search")
                viewModel.refresh()
            }
        }
    }
}
