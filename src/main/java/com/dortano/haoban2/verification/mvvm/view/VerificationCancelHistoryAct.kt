/*
 * Shows a paged history of verification cancel records for the store, enterprise id and user id
 * carried in the launching intent. A paging factory wraps each new HBPagingDataSource around
 * auditApi.verificationLogs, asking for pages of 10 from key 1 with placeholders off, and each
 * resulting PagedList is submitted to the adapter. Loading status goes through the shared
 * pageStatusLiveData to a page handler on the RecyclerView, which shows an empty view and can
 * refresh the current data source. Tapping a record opens VerificationCancelDetailAct with the
 * same three values.
 */
package com.dortano.haoban2.verification.mvvm.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arch.HBPagingDataSource
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createPageHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.emptyView
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.DividerItemDecoration
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.helper.createParams
import com.dortano.haoban2.verification.mvvm.model.AuditApi
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.adapter.VerificationCancelAdapter
import com.dortano.haoban2.verification.mvvm.viewModel.VerifycationCancelHistoryVM
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class VerificationCancelHistoryAct : BaseAct() {

    /**
     * Read lazily from the "store" extra that start puts in the intent; stays null when that extra
     * is absent.
     */
    private val store: Store? by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    private val enterpriseId by lazy {
        intent.getStringExtra("enterpriseId")
    }

    private val userId by lazy {
        intent.getStringExtra("userId")
    }

    private val vm: VerifycationCancelHistoryVM by viewModel()

    /**
     * Built on first use from the Retrofit instance in Koin's global context, so no request object
     * exists until the first page is loaded.
     */
    private val auditApi: AuditApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(AuditApi::class.java)
    }

    private val adapter = VerificationCancelAdapter()

    /**
     * Replaced every time the factory creates a data source, so refresh always reaches the most
     * recent one.
     */
    var dataSource: HBPagingDataSource<VerificationCancel>? = null

    /**
     * Built while the activity is constructed, but the factory's create, which reads
     * pageStatusLiveData declared below, only runs once this LiveData is observed and active.
     */
    var verifyCancelPage: LiveData<PagedList<VerificationCancel>> =
            loadVerifyCancelPage()

    var pageStatusLiveData = PageStatusLiveData()

    lateinit var recyclerView: RecyclerView

    private fun loadVerifyCancelPage(): LiveData<PagedList<VerificationCancel>> {
        return LivePagedListBuilder(object : DataSource.Factory<Int, VerificationCancel>() {
            override fun create(): DataSource<Int, VerificationCancel> {
                this@VerificationCancelHistoryAct.dataSource =
                        HBPagingDataSource(
                                { page, pageSize ->
                                    loadVerifyCancelHistory(
                                            page,
                                            pageSize
                                    )
                                },
                                pageStatusLiveData
                        )

                // Converts the nullable field, assigned just above, into the non-null return type.
                return checkNotNull(dataSource)
            }

        }, PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build())
                .setInitialLoadKey(1)
                .build()
    }

    /**
     * HBPagingDataSource supplies page and pageSize. The filter values come from the intent
     * extras, and AutoDispose ties the request to vm as its scope.
     */
    private fun loadVerifyCancelHistory(page: Int, pageSize: Int): SingleSubscribeProxy<Page<VerificationCancel>> =
            auditApi
                    .verificationLogs(
                            page,
                            pageSize,
                            createParams(store, enterpriseId, userId)
                    )
                    .`as`(AutoDispose.autoDisposable<Page<VerificationCancel>>(vm))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede observers, which passes the lateinit recyclerView that layout assigns.
        layout()
        observers()
        // The tapped record is passed as it, along with the same store, enterprise and user values
        // this screen received.
        adapter.action = {
            VerificationCancelDetailAct.start(
                    ActivityNavigator(this),
                    store, enterpriseId, userId,
                    it, true
            )
        }
    }

    private fun observers() {
        verifyCancelPage.observe(this, Observer<PagedList<VerificationCancel>> {
            adapter.submitList(it)
        })

        // The refresh callback uses a safe call, so it does nothing until the factory has created
        // a data source.
        createPageHandler(recyclerView) { dataSource?.refresh() }
                .observe(
                        pageStatusLiveData,
                        emptyView(R.drawable.record_null_image, "你还没有核销记录啊~")
                )
    }

    private fun layout() {
        verticalLayout {
            // The last background assignment, c9_color, is the one the toolbar keeps.
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                backgroundColorResource = R.color.c9_color
                titleResource = R.string.verification_history
            }

            backgroundColorResource = R.color.color_f0f2f5

            // Assigns the lateinit field that observers later hands to the page handler.
            recyclerView = recyclerView {
                backgroundColorResource = R.color.color_f0f2f5

                addItemDecoration(DividerItemDecoration(0, dimen(R.dimen.size_10), 1))
                layoutManager = LinearLayoutManager(this@VerificationCancelHistoryAct)
                adapter = this@VerificationCancelHistoryAct.adapter
            }.apply {
                // Matching the parent in both directions lets the list fill the vertical layout's
                // space below the toolbar.
                layoutParams = LinearLayout.LayoutParams(
                        matchParent, matchParent
                )
            }
        }
    }

    companion object {

        /**
         * The extra keys here must match the ones the lazy properties read; null values are passed
         * through, so the screen can open without any of the three.
         */
        fun start(
                activity: Activity,
                store: Store?,
                enterpriseId: String?,
                userId: String?
        ) =
                activity.startActivity<VerificationCancelHistoryAct>(
                        "store" to store,
                        "enterpriseId" to enterpriseId,
                        "userId" to userId
                )
    }
}
