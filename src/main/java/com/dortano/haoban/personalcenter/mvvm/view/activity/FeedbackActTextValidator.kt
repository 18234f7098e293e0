/*
 * Text is valid only when it is non-null and non-empty. A string made only of spaces still passes.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import androidx.arch.core.util.Function

object FeedbackActTextValidator: Function<String?, Boolean> {
    override fun apply(input: String?): Boolean {
        return !input.isNullOrEmpty()
    }
}
