/*
 * Builds a horizontal counter control: a decrement icon, a number label and an increment icon. A
 * LiveData local to this call holds the count. Each click writes the new value there and passes it
 * to the callback. The label observes that LiveData through the given lifecycle owner, so it shows
 * the initial count and each later change while the owner is active.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.sizeByRatio
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView

inline fun ViewManager.countControlWidget(
        count: Int = 0,
        owner: LifecycleOwner,
        noinline callback: (count: Int) -> Unit,
        init: View.() -> Unit = {}): View {
    return ankoView({ _LinearLayout(it) }, 0) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL
        // Seeded with count, so two decrement taps from 3 give 2 and then 1, and each value
        // reaches the callback.
        val data = MutableLiveData<Int>().apply {
            value = count
        }
        imageView(R.drawable.ic_vec_delete) {
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener {
                // The count never goes below 0, so pressing at 0 changes nothing.
                val value = (data.value ?: 0) - 1
                if (value < 0) return@setOnClickListener
                data.value = value
                callback.invoke(value)
            }
        }.lparams(sizeByRatio(20), sizeByRatio(20))
        textView {
            setTextSizeDipInt(18)
            centerHorizontal()
            minWidth = sizeByRatio(40)
            horizontalPadding = sizeByRatio(4)
            data.observe(owner, Observer {
                text = "$it"
            })
        }
        imageView(R.drawable.ic_vec_increase) {
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener {
                // There is no upper bound, and each tap adds exactly one.
                val value = (data.value ?: 0) + 1
                data.value = value
                callback.invoke(value)
            }
        }.lparams(sizeByRatio(20), sizeByRatio(20))
        // Runs after the three children and these settings, so it can override them.
        init()
    }
}
