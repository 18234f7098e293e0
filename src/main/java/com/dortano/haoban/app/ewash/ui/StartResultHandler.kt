/*
 * Reads the "categories" and "types" parcelable lists from a result intent. It calls onResultOk
 * only when both lists are present and non-empty. A null intent, or either list missing or empty,
 * leaves the callback uncalled.
 */
package com.dortano.haoban.app.ewash.ui

import android.content.Intent
import android.os.Parcelable
import java.util.ArrayList

internal class StartResultHandler(
        private val onResultOk: (categories: ArrayList<Parcelable>?, types: ArrayList<Parcelable>?) -> Unit
): (Intent?) -> Unit {

    override fun invoke(intent: Intent?) {
        intent?.let { data ->
            val categories = data.getParcelableArrayListExtra<Parcelable>("categories")
            val types = data.getParcelableArrayListExtra<Parcelable>("types")
            if (categories != null && categories.isNotEmpty() && types != null && types.isNotEmpty()) {
                onResultOk(categories, types)
            }
        }
    }
}
