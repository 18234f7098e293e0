/*
 * Edits departure information for the business type passed in the intent. The view model is
 * initialised with that type, and req loads a map that is written into result. Page status and
 * form status live data are connected to their default handlers. CHOOSE_DATE opens a date picker
 * seeded from the map's historyDate, and the chosen date is written back as a new map.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityDepartureEditBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 编辑离职信息界面
 */
class DepartureEditActivity :
    BaseActivity<ActivityDepartureEditBinding, DepartureEditViewModel>(DepartureEditViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_departure_edit

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to -1 when the extra is absent; the same value goes to both initData and req.
        val businessType = intent.getIntExtra(KeyConst.KEY_BUSINESS_TYPE, -1)

        mViewModel.initData(businessType)

        binding.viewModel = mViewModel

        mViewModel.req(businessType)
            .bindPrompt(this)
            .fullSubscribe {
                mViewModel.result.updateValue(it)
            }

        registerObservers()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                DepartureEditViewModel.UIEvent.FINISH -> finish()
                DepartureEditViewModel.UIEvent.CHOOSE_DATE -> chooseDate()
            }
        })

        createDefaultRefreshHandler(
            this
        ).observe(mViewModel.pageStatusLiveData)

        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    private fun chooseDate() {
        val result = mViewModel.result.value
        // Before the data has loaded there is nothing to edit, so no dialog opens.
        if (result.isNullOrEmpty()) {
            return
        }

        val calendar = Calendar.getInstance(Locale.CHINA)

        // If historyDate is missing, is not a String or does not parse, the exception is swallowed
        // and the calendar stays at the current date.
        try {
            val date =
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(result["historyDate"] as String)
            calendar.timeInMillis = date.time
        } catch (e: Exception) {
        }

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, and DatePickerDialog expects the same, so it is passed
        // unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            this, R.style.HBDialogTheme, DatePickerDialog.OnDateSetListener { view, year, month, d ->
                val data = HashMap(result)
                // The month is converted back to 1-based without zero padding: picking 5 March
                // gives month 2 and stores "year-3-5".
                data["historyDate"] = "$year-${month + 1}-$d"
                mViewModel.result.value = data
            }, year, month, day
        ).show()
    }
}
