/*
 * Converts a radio check into the activity's issueType. The stored value is the checked button's
 * position among the group's children, so the first option stores 0 and the second stores 1. It
 * then reports the change to analytics.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.RadioGroup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko._RadioGroup

class FeedbackActRadioCheckListener(val radioGroup: _RadioGroup,
                                    val act: FeedbackAct
): RadioGroup.OnCheckedChangeListener {
    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        act.issueType.value = radioGroup.indexOfChild(radioGroup.findViewById(checkedId))
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
