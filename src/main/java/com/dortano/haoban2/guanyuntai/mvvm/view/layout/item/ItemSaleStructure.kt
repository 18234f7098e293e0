/*
 * Builds one fixed-height horizontal row of four equal-width text columns, with a 15-size inset at
 * both ends. The LiveData of whether a date range is selected switches the second column between
 * gone() and show() for the lifecycle of the owner passed in. createView() assigns the view
 * fields, and the caller fills in their text afterwards.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.show
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import timber.log.Timber

class ItemSaleStructure(
    val isDateRange: LiveData<Boolean>,
    val ow: LifecycleOwner
) : AnkoComponent<Context> {

    /**
     * Each lateinit field is set only inside createView(), so reading one before that call throws.
     */
    lateinit var root: View
    lateinit var displayNamView: TextView
    lateinit var payedView: TextView
    lateinit var totalView: TextView
    lateinit var amountView: TextView

    /**
     * Each call builds a fresh row, reassigns every field to the new views and registers another
     * observer on isDateRange.
     */
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            root = this
            lparams {
                width = matchParent
                height = dimen(R.dimen.size_45)
                // Logs the pixel value that the dimension resource resolves to on this device.
                Timber.d("dimen1:" + dimen(R.dimen.size_45))
            }
            orientation = LinearLayout.HORIZONTAL
            displayNamView = textView {
                textStyle()
                // Set after textStyle() so this colour replaces the shared one; swapping the two
                // lines would colour the name like the other columns.
                textColorResource = R.color.c1_color
            }.lparams {
                // A width of 0 with weight 1 in each of the four columns makes the row's
                // LinearLayout split its width into four equal shares, minus the start and end
                // margins.
                width = 0
                height = matchParent
                weight = 1f
                marginStart = dimen(R.dimen.size_15)
            }

            payedView = textView {
                // Hidden while a date range is selected
                isDateRange.observe(ow, Observer {
                    if (it) {
                        gone()
                    } else {
                        show()
                    }
                })
                textStyle()
            }.lparams {
                width = 0
                height = matchParent
                weight = 1f
            }

            totalView = textView {
                textStyle()
            }.lparams {
                width = 0
                height = matchParent
                weight = 1f
            }

            amountView = textView {
                textStyle()
            }.lparams {
                width = 0
                height = matchParent
                weight = 1f
                // Matches the start margin on the first column so the row is inset evenly on both
                // sides.
                marginEnd = dimen(R.dimen.size_15)
            }
        }
    }

    /**
     * Shared style for every column; callers that need a different colour or gravity must set it
     * after calling this.
     */
    fun TextView.textStyle() {
        textColorResource = R.color.main_color_448cfa
        textSizeDimen = R.dimen.text_t3_14pt
        gravity = Gravity.CENTER_VERTICAL
    }


}
