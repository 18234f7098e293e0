/*
 * Provides the departure form screen. Its data binding receives the view model, and
 * ForDepartureEventObserver turns view-model events into actions on this activity. Form status
 * changes are handed to FormObserver. chooseDate opens a date picker seeded with today's date and
 * writes the chosen day into the view model's departureDate LiveData.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.DatePickerDialog
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityForDepartureBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel
import java.util.Calendar

@Route(path = "/personalCenter/forDeparture")
class ForDepartureActivity : BaseActivity<ActivityForDepartureBinding, ForDepartureViewModel>(ForDepartureViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_for_departure
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Layout expressions read from and write to the view model through this binding.
        binding.viewModel = mViewModel

        registerObservers()
    }

    /**
     * Both subscriptions use this activity as lifecycle owner, so they stop when it is destroyed.
     */
    private fun registerObservers() = mViewModel.uiEvent.observe(this, ForDepartureEventObserver(this))
            .also { FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData) }

    /**
     * 选择离职日期
     */
    internal fun chooseDate() {
        // Today's date sets the picker's initial selection.
        val date = Date.create(System.currentTimeMillis())

        DatePickerDialog(
            this,
            R.style.HBDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val calendar = Calendar.getInstance()
                // The picker's month is zero-based, as Calendar.set expects, so it passes through
                // unchanged. The hour and minute keep the current time.
                calendar.set(year, month, day)

                val date = Date.create(calendar.timeInMillis)
                // Setting the LiveData value notifies the bound layout and any other observers of
                // the new date.
                mViewModel.departureDate.value = date
            },
            date.year(),
            date.month(),
            date.day()
        ).show()
    }
}
