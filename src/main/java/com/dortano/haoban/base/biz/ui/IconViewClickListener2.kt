/*
 * Tab icon click handler with the same steps as its counterpart. It selects the clicked view,
 * deselects the other children of the layout's parent, replays the 30%-to-full zoom on the scan
 * area, retitles the toolbar and then calls the tab's click.
 */
package com.dortano.haoban.base.biz.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach
import com.dortano.haoban.base.R
import org.jetbrains.anko._LinearLayout

class IconViewClickListener2(
    private val layout: _LinearLayout,
    private val activity: CaptureActivity,
    private val tab: CaptureActivity.BottomTab,
    private val initFunction: (_LinearLayout) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = true

        layout.parent?.let {
            (it as ViewGroup).forEach { child ->
                if (child !== v && child.isSelected) {
                    child.isSelected = false
                }
            }
        }

        activity.vScanArea.scaleX = 0.3f
        activity.vScanArea.scaleY = 0.3f
        activity.vScanArea.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(180L)
            .start()
        // The title is assigned before tab.click(), so the tab's action runs with the new title
        // already set.
        activity.findViewById<Toolbar>(R.id.toolbar).title = tab.text
        tab.click()
    }
}
