/*
 * Declares one method that takes an Intent, which may be null, carrying a page's input.
 */
package com.dortano.haoban.common.tools.data.inter

import android.content.Intent

interface ITransferFlow {
    /**
     * 执行该页面的参数
     */
    fun load(intent: Intent?)

}
