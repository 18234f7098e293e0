/*
 * Holds string keys for change events; each value equals its own name.
 */
package com.dortano.haoban.common.constant.key

interface Events {

    companion object {

        // 用户切换了管理的企业
        val KEY_ENTERPRISE_CHANGED = "KEY_ENTERPRISE_CHANGED"

        val KEY_USER_CHANGED = "KEY_USER_CHANGED"

    }
}
