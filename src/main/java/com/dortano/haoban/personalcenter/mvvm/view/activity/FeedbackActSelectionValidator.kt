/*
 * A selection counts as valid once any index is set, including 0. Only null is invalid.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import androidx.arch.core.util.Function

object FeedbackActSelectionValidator: Function<Int?, Boolean> {
    override fun apply(input: Int?): Boolean {
        return input != null
    }
}
