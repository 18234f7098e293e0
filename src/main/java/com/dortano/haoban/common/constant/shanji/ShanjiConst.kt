/*
 * Holds the route path of the main shanji screen as a compile-time constant.
 */
package com.dortano.haoban.common.constant.shanji

object ShanjiConst {

    interface ShanjiMainConst {
        companion object {
            const val URL = "/shanji/main"
        }
    }
}
