/*
 * Collects route paths and extra keys, one nested interface per screen with its constants in a
 * companion object. Each URL is a path string, and KEY_ strings name values passed with it.
 * EditConst also holds TYPE_ codes, which are plain ints.
 */
package com.dortano.haoban.common.constant.common

object CommonConst {

    // 修改 QQ、微信 等等等
    interface EditConst {
        companion object {
            const val URL = "/function/edit"
            const val KEY_TITLE = "KEY_TITLE"
            const val KEY_CONTENT = "KEY_CONTENT"
            const val KEY_TYPE = "KEY_TYPE"

            /**
             * Codes run 1 to 7 with no gaps or repeats, so each code maps back to exactly one
             * entry.
             */
            const val TYPE_QQ = 1
            const val TYPE_NICK_NAME = 2
            const val TYPE_WECHAT = 3
            const val TYPE_STORE_NAME = 4
            const val TYPE_STORE_PHONE = 5
            const val TYPE_STORE_ADDRESS = 6
            const val TYPE_STORE_AREA = 7
        }
    }

    // 国家区号
    interface CountryCode {
        companion object {
            const val URL = "/countryCode/main"
            /**
             * 101 matches no value in RequestCodeConst, which runs 1 to 11 and gives
             * REQUEST_FOR_COUNTRY_CODE the value 5.
             */
            const val REQUEST_CODE = 101
            const val KEY_SEARCH_TEXT = "KEY_SEARCH_TEXT"
        }
    }

    interface CountryCodeSearchConst {
        companion object {
            const val URL = "/countryCodeSearch/main"
            /**
             * Same key string as CountryCode.KEY_SEARCH_TEXT, so either constant names the same
             * extra.
             */
            const val KEY_SEARCH_TEXT = "KEY_SEARCH_TEXT"
        }
    }

    interface SimpleSelectionConst {
        companion object {
            const val URL = "/simpleSelection/main"
            const val SELECTION_TITLE = "SELECTION_TITLE"
            const val SELECTION_LIST = "SELECTINO_LIST"
        }
    }

    interface MultiSelectionConst {
        companion object {
            const val URL = "/multiSelection/main"
        }
    }

    interface MultiCheckboxConst {
        companion object {
            /**
             * Shares the /multiSelection prefix with MultiSelectionConst, but the path differs.
             */
            const val URL = "/multiSelection/checkbox"
        }
    }

    interface AreaSelectionConst {
        companion object {
            const val URL = "/common/areaSelection"
            const val KEY_AREA = "KEY_AREA"
        }
    }

    interface WebLoginResult {
        companion object {
            const val URL = "/function/webLoginResult"
        }
    }

}
