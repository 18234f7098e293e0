/*
 * Builds one horizontal row for a store visit record, showing a location icon, the visit time and
 * the store name. Both text views fill themselves in observe blocks, which receive the bound
 * VisitStoreRecord. The icon size and the gaps are pixel values scaled from the screen width. They
 * are not fixed dip values, so the row keeps its proportions across screen widths.
 */
package com.dortano.haoban.customer.ui.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.format1
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.toDateF
import com.dortano.haoban.common.widget.anko.LifecycleComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.VisitStoreRecord
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

class VisitStoreRecordItem(lifecycle: LifecycleOwner) :
    LifecycleComponent<VisitStoreRecord>(lifecycle) {

    /**
     * Assigned while the view is built, so reading it before onCreateView throws.
     */
    lateinit var icon: ImageView

    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            centerVertical()

            // Sizes scale with the screen width against a 375-wide design
            icon = imageView {
                setImageResource(R.drawable.ic_vec_loc_448cfa)
            }.lparams(
                (HBApp.resources.displayMetrics.widthPixels / 375f * 10).roundToInt(),
                (HBApp.resources.displayMetrics.widthPixels / 375f * 10).roundToInt()
            )

            textView {
                setTextSizeDip(12f)
                textColorResource = R.color.c2_color
                observe { data ->
                    text = data.time.toDateF(format1)
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                // On a 1080px screen, 1080 / 375 * 14 = 40.32, so the gap is 40px.
                leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 14).roundToInt()
            }

            textView {
                setTextSizeDip(14f)
                observe { data ->
                    text = data.storeName
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                // On a 1080px screen, 1080 / 375 * 16 = 46.08, giving 46px before the store name.
                leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 16).roundToInt()
            }
        }
    }
}
