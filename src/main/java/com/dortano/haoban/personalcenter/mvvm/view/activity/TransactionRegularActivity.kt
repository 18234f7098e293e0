/*
 * Shows a form screen reached through the router path, binds the view model into the layout and
 * acts on its one-off UI events. The view model asks either to close the screen or to pick a date.
 * The activity answers a date request by opening a picker and writes the chosen date back into the
 * view model and onto the date field. Form status changes go to FormObserver, with this activity
 * passed as both lifecycle owner and context.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityTransactionRegularBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel
import java.util.Calendar

@Route(path = "/mine/transaction/regular")
class TransactionRegularActivity : BaseActivity<ActivityTransactionRegularBinding, TransactionRegularViewModel>(TransactionRegularViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_transaction_regular

    override fun initData(savedInstanceState: Bundle?) {
        // The view model is assigned to the binding before any observer is registered, so layout
        // expressions are wired when the first event arrives.
        binding.viewModel = mViewModel
        registerObservers()
    }
    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            // Only the two listed events are handled; any other UIEvent value falls through this
            // when with no action.
            when(it) {
                TransactionRegularViewModel.UIEvent.FINISH -> finish()
                TransactionRegularViewModel.UIEvent.SELECT_DATE -> chooseDate()
            }
        })

        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }
    private fun chooseDate() {
        val currentDate = Date.create(System.currentTimeMillis())
        DatePickerDialog(
                this, R.style.HBDialogTheme, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Only the date fields are set, so the calendar keeps the current time of day from
            // getInstance; picking the 5th gives that day at the present clock time.
            calendar.set(year, month, dayOfMonth)
            val date = Date.create(calendar.timeInMillis)
            // The stored date and the shown text are set separately; changing only one of them
            // leaves the field and the view model out of step.
            mViewModel.regularDate.value = date
            binding.date.pick = date.dateText
        },
                currentDate.year(), currentDate.month(),
                currentDate.day()
        ).show()
    }

}
