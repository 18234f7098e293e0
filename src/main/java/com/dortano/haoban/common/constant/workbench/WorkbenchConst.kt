/*
 * Groups workbench route paths, each nested interface carrying one URL constant in its companion
 * object, referenced as WorkbenchConst.X.URL.
 */
package com.dortano.haoban.common.constant.workbench

/**
 * 工作台模块
 */
interface WorkbenchConst {

    interface MainConst {
        companion object {
            const val URL = "/workbench/main"
        }
    }

    /**
     * 应用详情
     */
    interface InnerApplicationConst {
        companion object {
            const val URL = "/workbench/innerApplication"
        }
    }

}
