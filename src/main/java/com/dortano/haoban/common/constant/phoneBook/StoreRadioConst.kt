/*
 * Holds route path constants for the store radio screens, each nested interface exposing one path
 * through a companion-object URL, so callers write Interface.URL.
 */
package com.dortano.haoban.common.constant.phoneBook

object StoreRadioConst {

    interface StoreRadioMainConst {
        companion object {
            /**
             * Main store radio route; all five paths in this object share the
             * /phoneBook/storeRadio prefix.
             */
            const val URL = "/phoneBook/storeRadio/storeRadioMain"
        }
    }

    // 企业门店分部互动
    interface StoreRadioEnterprise {
        companion object {
            const val URL = "/phoneBook/storeRadio/enterprise"
        }
    }

    // 品牌门店分部互动
    interface StoreRadioBrand {
        companion object {
            const val URL = "/phoneBook/storeRadio/brand"
        }
    }

    // 我的小组互动
    interface StoreRadioGroup {
        companion object {
            const val URL = "/phoneBook/storeRadio/group"
        }
    }

    // 电台入口
    interface StoreRadioEntrance {
        companion object {
            const val URL = "/phoneBook/storeRadio/activity"
        }
    }

}
