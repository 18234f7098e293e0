/*
 * Builds the capture screen's bottom tab bar from the list of applications it is invoked with. A
 * scan tab always comes first. A goods-scan tab and a verification-scan tab are added when the
 * list holds an entry with the matching appCode. Each tab becomes an equal-width view whose icon
 * and label follow its selected state, and its clicks go to TabIconClickListener. The first tab is
 * clicked at once, so it starts selected and its action runs.
 */
package com.dortano.haoban.base.biz.ui

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.dortano.haoban.base.base2.drawable.tint
import com.dortano.haoban.base.base2.drawable.tintRes
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.base.R

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

internal class CaptureActivityBottomBarLambda(
  private val container: LinearLayout,
  private val activity: CaptureActivity
) : Function1<List<InnerApplication>, Unit> {
  override fun invoke(push: List<InnerApplication>) {
    val tabs = arrayListOf(
      CaptureActivity.BottomTab(R.drawable.ic_vec_scan, "扫一扫", {
        ScanResultAct.start(ActivityNavigator(activity), it)
      }, {
        activity.addBottomBarTipView()
      })
    )

    // Because any() is used, duplicate entries still add the tab only once, and an empty list
    // leaves only the scan tab.
    if (push.any { it.appCode == "BUSINESS_CENTER" }) {
      tabs.add(CaptureActivity.BottomTab(R.drawable.ic_vec_scan_goods, "商品扫码", {
        CommodityPriceActivity.start(ActivityNavigator(activity), code = it)
      }, {
        // The scan tab adds the tip view, but this tab removes it and clears the field, so a later
        // removal finds null and does nothing.
        activity.bottomBarTipView?.removeSelfFromParent()
        activity.bottomBarTipView = null
      }))
    }

    if(push.any { it.appCode == "SCAN_AUDIT" }) {
      tabs.add(CaptureActivity.BottomTab(R.drawable.ic_vec_verification_scan, "核销扫码", {
        CouponScanActivity.start(ActivityNavigator(activity), it)
      }, {
        activity.bottomBarTipView?.removeSelfFromParent()
        activity.bottomBarTipView = null
      }))
    }

    tabs.forEachIndexed { index, tab ->

      container.verticalLayout {
        gravity = Gravity.CENTER
        backgroundDrawable = context.selectableItemBackground()
        // Two separately mutated wraps keep the white tint on the normal icon from changing the
        // green-tinted one used for selected and pressed.
        val activeIcon = DrawableCompat.wrap(getDrawable(tab.icon)!!.mutate())
        val normalIcon = DrawableCompat.wrap(getDrawable(tab.icon)!!.mutate())
        val stateIcon = createStateListDrawable(
          selected = activeIcon.tintRes(R.color.deep_green),
          pressed = activeIcon.tintRes(R.color.deep_green),
          normal = normalIcon.tint(Color.WHITE)
        )
        imageView {
          // Lets the icon and label show the selected and pressed states that clicks and touches
          // set on this layout.
          isDuplicateParentStateEnabled = true
          setImageDrawable(stateIcon)
        }.lparams(dip(20), dip(20))
        textView {
          isDuplicateParentStateEnabled = true
          textSizeDipInt = 12
          setTextColor(createColorStateList(selected = color(R.color.deep_green), normal = Color.WHITE))
          text = tab.text
        }.lparams {
          topMargin = dip(4)
        }

        setOnClickListener(TabIconClickListener(this, activity, tab, { _: Any? -> }))
        tag = tab
        // Anko runs this block before adding the layout to container. The first tab's click
        // therefore happens with no parent, and it selects that tab without clearing any siblings.
        if (index == 0) {
          performClick()
        }

      }.lparams(width = 0, height = matchParent) {
        weight = 1F
      }
    }
  }
}
