/*
 * Handles a bottom tab click. It marks the clicked view selected and clears selection on every
 * other child of the tab layout's parent. It then replays a scale-in of the scan area, shows the
 * tab's text in the toolbar, and runs tab.click().
 */
package com.dortano.haoban.base.biz.ui

import android.view.View
import android.view.ViewGroup

import com.dortano.haoban.base.R

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

import org.jetbrains.anko._LinearLayout

class TabIconClickListener(
  private val tabLayout: _LinearLayout,
  private val activity: CaptureActivity,
  private val tab: CaptureActivity.BottomTab,
  private val function: Function1<*, *>
) : View.OnClickListener {
  override fun onClick(v: View) {
    v.isSelected = true
    // This step is skipped while the tab layout has no parent, as during the first tab's initial
    // click.
    if(tabLayout.parent != null) {
      for (i in (tabLayout.parent as ViewGroup).children) {
        if (i == v) continue
        if (i.isSelected)
          i.isSelected = false
      }
    }

    activity.vScanArea.scaleX = 0.3f
    activity.vScanArea.scaleY = 0.3f
    // On every click, the scan area snaps to 30% size and grows back to full size over 180 ms.
    activity.vScanArea.animate().scaleX(1F).scaleY(1F).setDuration(180).start()

    // 切换Tab
    val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
    toolbar.title = tab.text

    tab.click()
  }
}
