/*
 * Finds a view by id within the holder's itemView, typed as the caller's T.
 */
package com.dortano.haoban.common.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun <T : View> RecyclerView.ViewHolder.findViewById(id: Int) : T {
    return itemView.findViewById<T>(id) as T
}
