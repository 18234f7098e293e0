/*
 * Turns view-model UI events into actions on the departure activity. Events can close the screen,
 * show the success message and then close, open the date picker, or open a single-choice list of
 * departure reasons. The selected reason is handled by ForDepartureReasonListener.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dortano.haoban.common.annotationEnum.DepartureReason
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.function.mvvm.view.fragment.SingleChoiceFragment
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel

internal class ForDepartureEventObserver(val activity: ForDepartureActivity) :
    Observer<ForDepartureViewModel.UIEvent> {
    override fun onChanged(uiEvent: ForDepartureViewModel.UIEvent?) {
        // A null event is ignored.
        if (uiEvent == null) {
            return
        }

        when (uiEvent) {
            ForDepartureViewModel.UIEvent.FINISH -> {
                activity.finish()
            }
            ForDepartureViewModel.UIEvent.AUDIT_SUCCESS -> {
                // The toast is shown before finish so the success message is visible as the screen
                // closes.
                Prompt(activity).toast(activity.mViewModel.successMessage)
                activity.finish()
            }
            ForDepartureViewModel.UIEvent.SELECT_DATE -> activity.chooseDate()
            ForDepartureViewModel.UIEvent.SELECT_REASON -> {
                // Keys "1" to "9" are the reason codes as strings, paired with their display text.
                // linkedMapOf keeps insertion order, so options appear in code order.
                val mapData = linkedMapOf(
                    "1" to DepartureReason.getText(activity, 1),
                    "2" to DepartureReason.getText(activity, 2),
                    "3" to DepartureReason.getText(activity, 3),
                    "4" to DepartureReason.getText(activity, 4),
                    "5" to DepartureReason.getText(activity, 5),
                    "6" to DepartureReason.getText(activity, 6),
                    "7" to DepartureReason.getText(activity, 7),
                    "8" to DepartureReason.getText(activity, 8),
                    "9" to DepartureReason.getText(activity, 9)
                )

                // The selected key is written back to the view model as an Int by
                // ForDepartureReasonListener.
                SingleChoiceFragment.showSimpleSelection(
                    activity as AppCompatActivity,
                    activity.getString(R.string.departure_reason),
                    mapData,
                    ForDepartureReasonListener(this)
                )
            }
            else -> {
            }
        }
    }
}
