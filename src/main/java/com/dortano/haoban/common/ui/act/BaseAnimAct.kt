package com.dortano.haoban.common.ui.act

import android.os.Bundle
import com.dortano.haoban.common.R

/**
 * A [BaseAct] that slides up from the bottom when it opens and slides back down when it closes.
 */
open class BaseAnimAct : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.commonb_slide_in_bottom, R.anim.commonb_stay)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.commonb_stay, R.anim.commonb_slide_out_bottom)
    }
}
