/*
 * Exposes this package's extension properties as plain get/set functions. Each one only hands its
 * value to the property of the same stem, so behaviour and failures are those of the properties,
 * and nothing is stored here.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dortano.haoban.common.model.Resp
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/*
 * The extension properties of this package under the accessor names (getX()/setX(v)) that many
 * callers use.
 */

fun Activity.getNavigator(): INavigator = navigator

fun Fragment.getNavigator(): INavigator = navigator

fun View.getNavigator(): INavigator = navigator

fun INavigator.getActivity(): Activity? = activity

fun <T> Flowable<Resp<T>>.getResult() = result

fun <T> Single<Resp<T>>.getResult() = result

fun <T> Maybe<Resp<T>>.getResult() = result

fun View.getSelectableItemBackground(): Drawable? = selectableItemBackground

fun View.getDensity(): Float = density

fun View.setBackgroundColorStr(color: String) {
    backgroundColorStr = color
}

fun TextView.setTextSizeDip(size: Float) {
    textSizeDip = size
}

fun TextView.setTextSizeDipInt(size: Int) {
    textSizeDipInt = size
}

fun TextView.setTextColorStr(color: String) {
    // A string that Color.parseColor cannot read throws IllegalArgumentException.
    textColorStr = color
}

fun TextView.setMaxLength(length: Int) {
    // Replaces every input filter the view already has with a single length filter of this size.
    maxLength = length
}

fun TextView.setBold(bold: Boolean) {
    isBold = bold
}
