/*
 * Shows a store's target detail for one month and lets the user switch months. onCreate fills the
 * month LiveData from the "yearMonth" extra, or from the current month if that extra is missing.
 * It then observes the LiveData. Each change updates the month label and reloads through
 * onRefresh. Tapping the label fetches the selectable range once, caches it in date and opens a
 * date chooser. The chosen month is written back to the LiveData, which triggers the next reload.
 */
package com.dortano.haoban.app.target.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.DateModel
import com.dortano.haoban.app.target.model.TargetDetailModel
import com.dortano.haoban.app.target.repository.Api
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.repository.http.StateCallback2
import com.dortano.haoban.common.repository.http.http
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.h5.hapi.IH5ComponentService

class MonthTargetDetailAct : AbstractMonthTargetDetailAct() {


    companion object {
        fun start(
            activity: Activity,
            storeId: String,
            taskId: String? = null,
            storeName: String?,
            yearMonth: String? = null,
            requestCode: Int
        ) {
            val intent = Intent(activity, MonthTargetDetailAct::class.java)
            intent.putExtra("storeId", storeId)

            // Null or empty values are not put, so the extra is simply absent for the receiving
            // activity.
            if (taskId.isNullOrEmpty().not()) {
                intent.putExtra("taskId", taskId)
            }

            if (yearMonth.isNullOrEmpty().not()) {
                intent.putExtra("yearMonth", yearMonth)
            }

            intent.putExtra("storeName", storeName)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Selectable month range in epoch milliseconds, as bounds for the date chooser.
     */
    data class Date(val startInTimeMillis: Long, val endInTimeMillis: Long)

    /**
     * Null until the first calendar request succeeds; later taps reuse it without another request.
     */
    var date: Date? = null

    override fun onRefresh() {
        http<TargetDetailModel> {
            // Loads the detail for whatever month the LiveData currently holds; onRefresh is
            // passed as the retry action for the state layout.
            f = Api.get().getTargetDetail(storeId, mMothLiveData.value)
            registerCallback(Int.MAX_VALUE, object : StateCallback2<TargetDetailModel>(findViewById(R.id.stateLayout), ::onRefresh) {

                override fun onSuccess(result: TargetDetailModel) {
                    stateLayout.mCurrentData = result
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The value is set before observing, so the observer receives it once the activity starts,
        // and that delivery performs the first load.
        mMothLiveData.value = intent.get("yearMonth")
        if (mMothLiveData.value == null) {
            mMothLiveData.value = AbstractMonthTargetDetailAct.monthFormat.format(java.util.Date())
        }

        bindLiveData()

        findViewById<TextView>(R.id.tv_select_year).setOnClickListener {
            if (date == null) {
                simpleHttp<List<DateModel>> {
                    f = Api.get().getCalendar(storeId, 1)
                    doOnSuccess {
                        // Treats the calendar as ordered newest first: the last entry's last month
                        // becomes the lower bound and the first entry's first month the upper
                        // bound. An empty list or month list throws here.
                        val min = AbstractMonthTargetDetailAct.monthFormat.parse(it.last().monthList.last()).time
                        val max = AbstractMonthTargetDetailAct.monthFormat.parse(it.first().monthList.first()).time
                        date = Date(min, max)
                        openDatePage(min, max)
                    }
                }
            } else {
                date!!.let { openDatePage(it.startInTimeMillis, it.endInTimeMillis) }
            }
        }
    }

    private fun bindLiveData() {
        // Each month change, including the initial one, relabels the header and refetches the
        // detail.
        mMothLiveData.observe(this, Observer {
            findViewById<TextView>(R.id.tv_select_year).text =
                AbstractMonthTargetDetailAct.chineseMonthFormat.format(AbstractMonthTargetDetailAct.monthFormat.parse(mMothLiveData.value))
            onRefresh()
        })
    }

    /**
     * The chooser opens with the current month preselected; its second callback argument is
     * formatted as "yyyy-MM" and stored in the LiveData.
     */
    fun openDatePage(startInTimeMillis: Long, endInTimeMillis: Long) {
        ServiceFactory.alias(IH5ComponentService::class).dateChooser(
            this, startInTimeMillis, endInTimeMillis, false,
            0, "2", "2",
            AbstractMonthTargetDetailAct.monthFormat.parse(mMothLiveData.value).time,
            0
        ) { _, l, _ -> mMothLiveData.value = l.toDate("yyyy-MM") }
    }
}
