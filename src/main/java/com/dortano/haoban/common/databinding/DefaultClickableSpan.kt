/*
 * Defines a clickable text span that hands clicks to a shared listener and draws its text
 * underlined in the app's main color.
 */
package com.dortano.haoban.common.databinding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DefaultClickableSpan(internal var content: String?, internal var clickListener: View.OnClickListener) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(tv: View) {
        // the listener reads the clicked span's content from the view tag
        tv.tag = content
        clickListener.onClick(tv)
        // Reports the click to Sensors Analytics after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(tv)
    }

    override fun updateDrawState(ds: TextPaint) {
        // If the application is not set, the paint keeps its current color but is still
        // underlined.
        Haoban.application?.resources?.run {
            ds.color = getColor(R.color.main_color_448cfa)
        }
        ds.isUnderlineText = true
    }
}
