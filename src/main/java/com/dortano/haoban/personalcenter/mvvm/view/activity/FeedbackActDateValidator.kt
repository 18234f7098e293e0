/*
 * A date counts as valid exactly when one has been chosen, that is, when it is non-null.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import androidx.arch.core.util.Function

object FeedbackActDateValidator: Function<FeedbackAct.Date?, Boolean> {
    override fun apply(input: FeedbackAct.Date?): Boolean {
        return input != null
    }

}
