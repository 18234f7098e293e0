/*
 * Observes a sort-column value and recolours one column header's arrow icon. Each emitted value is
 * compared with the column number this instance was built for, and the direction is read from the
 * asc property at that moment, so the icon follows asc as it stands when the observer fires.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.R
import kotlin.reflect.KProperty0

class SortColumnObserver<T>(private val view: View,
                            private val imageView: ImageView,
                            private val onClick: () -> Unit,
                            private val text: String,
                            private val sortColumn: KProperty0<T?>,
                            private val lifeCycleOwner: LifecycleOwner,
                            private val targetColumn: Int,
                            private val asc: KProperty0<Boolean>) : Observer<Any> {
    // Shows the highlighted arrow only when this column is the active ascending sort
    override fun onChanged(t: Any?) {
        with (view as ImageView) {
            // The emitted value must be a Number. With targetColumn 2, an emission of 2 while asc
            // reads true selects triangle_up_448cfa; 2 with asc false, or 3 either way, selects
            // triangle_up_88949c.
            imageView.setImageResource(if ((t as Number).toInt() == targetColumn && asc.get()) R.drawable.triangle_up_448cfa else R.drawable.triangle_up_88949c)
        }
    }
}
