/*
 * Shows a store's shop guides in a list and lets the user assign the daily report task to one of
 * them. onCreate seeds the view model from intent extras, builds the layout and binds the adapter.
 * It then registers observers and starts loading the list. The list and current-clerk values reach
 * the adapter through the LiveData inside the view model's property delegates, fetched by
 * reflection. Tapping a row opens a confirmation dialog whose positive button saves the choice and
 * closes the screen on success.
 */
package com.dortano.haoban.daily.mvvm.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.daily.R
import com.dortano.haoban.daily.entity.ShopGuide
import com.dortano.haoban.daily.mvvm.view.adapter.ReportClerkAdapter
import com.dortano.haoban.daily.mvvm.view.layout.ReportClerkLayout
import com.dortano.haoban.daily.mvvm.view.widget.BizAlertDialog
import com.dortano.haoban.daily.mvvm.viewModel.ReportClerkViewModel
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.setContentView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportClerkActivity : Base2Activity() {

    private val store: Store by lazy { intent.getParcelableExtra<Store>("store") }
    private val enterpriseId: String by lazy { intent.getStringExtra("enterpriseId") }
    private val userId: String by lazy { intent.getStringExtra("userId") }
    private val reportClerkLayout: ReportClerkLayout by lazy { ReportClerkLayout() }

    private val reportClerkViewModel: ReportClerkViewModel by viewModel()

    private val adapter: ReportClerkAdapter by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadData runs first so that enterpriseId, userId and store are set on the view model
        // before getClerkList is called.
        loadData()
        // The layout must exist before bindValue, because the list observer scrolls
        // reportClerkLayout.recyclerView.
        initView()
        bindValue()
        bindAction()
        reportClerkViewModel.getClerkList()
        // These are assigned after bindValue has registered the observers, so the currentClerk
        // value set here reaches adapter.setCurrentClerk.
        reportClerkViewModel.dailyId = intent.getStringExtra("daily")
        reportClerkViewModel.currentClerk = intent.getStringExtra("currentClerk")
    }

    private fun loadData() {
        reportClerkViewModel.enterpriseId = enterpriseId
        reportClerkViewModel.userId = userId
        reportClerkViewModel.store = store
    }

    private fun initView() {
        reportClerkLayout.setContentView(this)
        setupAdapter()
    }

    private fun bindAction() {
        adapter.action = { staff: ShopGuide ->
            clerkAlert(staff)
        }

    }


    @Suppress("UNCHECKED_CAST")
    private fun bindValue() {

        with(reportClerkLayout) {
            // observe the LiveData that backs the delegated view model property
            val clerkListProperty = reportClerkViewModel::clerkList
            // Without this, getDelegate throws when the delegate field is not accessible, so the
            // observer could not be attached.
            clerkListProperty.isAccessible = true
            (clerkListProperty.getDelegate() as KotlinLiveData<List<ShopGuide>>).data.observe(this@ReportClerkActivity, Observer {
                adapter.replaceData(it)
                // Scrolling only happens when there are rows, so an empty result does not scroll.
                if (it.isNotEmpty()) {
                    recyclerView.scrollToPosition(0)
                }
            })
        }

        val currentClerkProperty = reportClerkViewModel::currentClerk
        currentClerkProperty.isAccessible = true
        (currentClerkProperty.getDelegate() as KotlinLiveData<String>).data.observe(this, Observer {
            adapter.setCurrentClerk(it)
        })

        FormObserver.observeFormLiveData(this,this,reportClerkViewModel.formStatusLiveData)
    }

    private fun setupAdapter() {
        reportClerkLayout.recyclerView.adapter = adapter
        reportClerkLayout.recyclerView.layoutManager = LinearLayoutManager(this)
    }


    private fun clerkAlert(staff: ShopGuide) {
        val dialog = BizAlertDialog(this)
        dialog.title = getString(R.string.assign_task)
        // A null image becomes an empty URL instead of a null.
        dialog.imageUrl = staff.image ?: ""
        dialog.message = "日报任务"
        dialog.subTitle = staff.name
        dialog.negativeListener = {
            dialog.cancel()
        }
        // The dialog closes before the save request. On success the activity finishes; on an error
        // the stack trace is printed and the screen stays open.
        dialog.positiveListener = {
            dialog.cancel()
            reportClerkViewModel.setReportClerk(staff)
                .subscribe(Action { finish() }, Consumer { it.printStackTrace() })
        }
        dialog.show()
    }
}
