/*
 * Shows the target detail for a single task, identified by the "taskId" extra, without a month
 * picker. onRefresh fetches by task id and, on success, copies the result's month into the
 * LiveData before handing the result to the state layout. In this class the month observer only
 * updates the label, so the first load is started explicitly at the end of onCreate.
 */
package com.dortano.haoban.app.target.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.TargetDetailModel
import com.dortano.haoban.app.target.repository.Api
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.repository.http.StateCallback2
import com.dortano.haoban.common.repository.http.http

class MonthTargetDetailActForOutside : AbstractMonthTargetDetailAct() {


    /**
     * Read on the first onRefresh call; a missing extra throws at that point.
     */
    private val taskId by lazy { intent.get("taskId")!! }

    override fun onRefresh() {
        http<TargetDetailModel> {
            f = Api.get().getTargetDetailById(taskId)
            registerCallback(Int.MAX_VALUE,  object : StateCallback2<TargetDetailModel>(findViewById(R.id.stateLayout), ::onRefresh) {

                override fun onSuccess(result: TargetDetailModel) {
                    // The month comes from the server response. The observer here does not
                    // refetch, so setting it cannot start another request.
                    mMothLiveData.value =  result.yearMonth
                    stateLayout.mCurrentData = result
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mMothLiveData.observe(this, Observer {
            findViewById<TextView>(R.id.tv_select_year).text =
                AbstractMonthTargetDetailAct.chineseMonthFormat.format(AbstractMonthTargetDetailAct.monthFormat.parse(mMothLiveData.value))
        })
        // Needed because, unlike the observer in the other activity, this observer never calls
        // onRefresh.
        onRefresh()

    }
}
