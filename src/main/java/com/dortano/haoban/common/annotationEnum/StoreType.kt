/*
 * Lists store business modes, each pairing a label resource with an integer type code.
 */
package com.dortano.haoban.common.annotationEnum

import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp

/**
 * desc：门店经营模式
 */
enum class StoreType(@StringRes var textRes: Int, var type: Int) {

    DIRECT_SALE(R.string.direct_sales, 0),

    AGENCY(R.string.agency, 1),

    JOINT_BUSINESS(R.string.joint_business, 2),

    PROXY_SALE(R.string.sale_by_proxy, 3),

    HOSTING(R.string.hosting, 4);

    /**
     * Resolves the label through the application object, not through a caller's context.
     */
    fun getText(): String = HBApp.getString(textRes)
}
