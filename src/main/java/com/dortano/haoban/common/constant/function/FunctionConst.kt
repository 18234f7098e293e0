/*
 * Holds route paths for function screens, one nested interface each with a single URL constant.
 * Search paths start with /search2 and the rest with /function.
 */
package com.dortano.haoban.common.constant.function

object FunctionConst {


    interface SearchConst {
        companion object {
            const val URL = "/search2/main"
        }
    }

    interface SearchStaffDetailConst {
        companion object {
            /**
             * Sits under the same /search2 prefix as SearchConst.
             */
            const val URL = "/search2/detail"
        }
    }

    interface ScanConst {
        companion object {
            const val URL = "/function/scan"
        }
    }

    interface PreviewConst {
        companion object {
            const val URL = "/function/preview"
        }
    }

    interface ShareInviteConst {
        companion object {
            const val URL = "/function/shareInvite"
        }
    }

    // 人员变化
    interface MemberChangeConst {
        companion object {
            const val URL = "/function/memberChange"
        }
    }


}
