/*
 * Visits children from last to first, so the action can remove the current child without skipping
 * any.
 */
package com.dortano.haoban.common.extension

import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.reverseForEach(action: (View) -> Unit) {
    for (i in (childCount - 1) downTo 0) {
        action(getChildAt(i))
    }
}
