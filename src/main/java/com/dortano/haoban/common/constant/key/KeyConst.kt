/*
 * Holds the shared string keys and small codes, so that code which writes a value and code which
 * reads it back agree on its name. The companion object holds the keys. All but one are read-only
 * properties assigned in its init block, each to a string equal to its own name, except where two
 * keys share one value. Two nested objects hold the permission request codes and the tracking
 * labels. None of these values change after initialization, and no call order is needed.
 */
package com.dortano.haoban.common.constant.key

/**
 * Declares no abstract members, so it acts only as a namespace: callers read the values through
 * the companion object or the nested objects.
 */
interface KeyConst {
    /**
     * Its properties are set once, when the companion object is first initialized, and stay fixed
     * afterwards.
     */
    companion object {
        /**
         * Declared without an initializer, like every key up to KEY_SELECT_GROUP. Each must be
         * assigned exactly once in the init block below, or the code does not compile. These keys
         * are not compile-time constants, so they cannot appear where a constant expression is
         * required, such as an annotation argument.
         */
        val KEY_ENTERPRISE: String
        /**
         * Its value differs from KEY_SEARCH_WORD only by the trailing S, so the two keys name
         * separate entries.
         */
        val KEY_SEARCH_WORDS: String
        val KEY_ENTERPRISE_ID: String
        val KEY_ENTERPRISE_NAME: String
        val KEY_STAFF: String
        val KEY_STAFF_ID: String
        val KEY_STAFF_NAME: String
        val KEY_STAFF_LIST: String
        val KEY_DEPARTMENT: String
        val KEY_DEPARTMENT_ID: String
        val KEY_DEPARTMENT_NAME: String
        val KEY_DEPARTMENT_LIST: String
        val KEY_SELECTED_DEPARTMENT: String
        val KEY_PARENT_DEPARTMENT: String
        val KEY_GROUP: String
        val KEY_GROUP_LIST: String
        val KEY_GROUP_ID: String
        val KEY_GROUP_NAME: String
        val KEY_STORE: String
        val KEY_STORE_MESSAGE: String
        val KEY_STORE_ID: String
        val KEY_STORE_NAME: String
        val KEY_STORE_LIST: String
        val KEY_BRAND: String
        val KEY_BRAND_ID: String
        val KEY_BRAND_NAME: String
        val KEY_BRAND_LIST: String
        val KEY_COUNTRY_CODE: String
        val KEY_WECHAT: String
        val KEY_STAFF_SIZE: String
        val KEY_STAFF_SIZE_ID: String
        val KEY_PROVINCE_ID: String
        val KEY_PROVINCE_NAME: String
        val KEY_CITY_ID: String
        val KEY_CITY_NAME: String
        val KEY_AREA_ID: String
        val KEY_AREA_NAME: String
        val KEY_PHONE_NUMBER: String
        /**
         * Has the same string as KEY_COUNTRY_CODE. A value stored under either key is read back by
         * the other, and storing both in one bundle or map keeps only the value written last.
         */
        val KEY_PHONE_REGION: String
        val KEY_TITLE: String
        val KEY_SELECTION_LIST: String
        val KEY_SELECTION_SELECTED: String
        val KEY_PREVIEW: String
        val KEY_COUNT: String
        val KEY_STAFF_RECORD: String
        val KEY_STAFF_RECORD_ID: String
        val KEY_DEPARTURE_REASON: String
        val KEY_DEPARTURE_DATE: String
        val KEY_REGULAR_DATE: String
        val KEY_REGULAR_NOTE: String
        val KEY_PASSWORD: String
        val KEY_ENSURE_PASSWORD: String
        val KEY_RELATIONSHIP_NEED_AGREE: String
        val KEY_VERIFY_CODE: String
        val KEY_PROBLEMS: String
        val KEY_PROBLEM_ID: String
        val KEY_CRUMB_REQUEST: String
        val KEY_MODE_REQUEST: String
        val KEY_BREAD_CRUMB: String
        val KEY_BREAD_CRUMB_ID: String
        val KEY_BREAD_CRUMB_TYPE: String
        val KEY_RELATION_ID: String
        val KEY_SHARED_BREAD_CRUMB: String
        val KEY_MEMBER_ID: String
        val KEY_SHARED_GROUP: String
        val KEY_SHARED_LIST: String
        val KEY_SHARED_ENTERPRISE: String
        val KEY_HAS_PERMISSION: String
        val KEY_QRCODE: String
        val KEY_SELECTION_EVENT: String
        val KEY_MANAGE_MODE: String
        val KEY_STAFF_SELECTION_SCOPE: String
        val KEY_STAFF_SELECTION_SETTING: String
        val KEY_STAFF_OPTION: String
        val KEY_OPTION: String
        val KEY_ARC_PARENT: String
        val KEY_MODE: String
        val KEY_SELECTED_CLERK_LEVEL: String
        val KEY_SELECTED_STORE_TYPE: String
        val KEY_STAFF_FILTER_LIST: String
        val KEY_STAFF_TYPES: String
        val KEY_ON_WORK_COUNT: String
        val KEY_URL: String
        val KEY_STAFF_SELECTION_LIST: String
        val KEY_SELECTED_IDS: String
        val KEY_STAFF_SELECTION_RESULT: String
        val KEY_DEPARTMENT_MANAGER_LIST: String
        val KEY_RECORD_ID: String
        val KEY_STORE_IMAGE_LIST: String
        /**
         * Distinct from KEY_SEARCH_WORDS: a reader that uses this key will not see a value written
         * under the plural key.
         */
        val KEY_SEARCH_WORD: String
        val KEY_MESSAGE: String
        val KEY_ERROR: String
        val KEY_AUDIT_ID: String
        val KEY_ROLE: String
        val KEY_AUDIT_STATUS: String
        val KEY_BUSINESS_TYPE: String
        val KEY_IMAGE: String
        val KEY_TARGET: String
        val KEY_SELECT_GROUP: String
        /**
         * The only key here declared const, so its value is inlined at each use site. It is also
         * the only key whose string, in lowercase, differs from its own name.
         */
        const val KEY_CURRENT_PHOTO_URI = "current_photo_uri"

        /**
         * Assigns each key a string equal to its own name. Because the values match the names, a
         * value seen in a stored bundle or log points straight to the key that wrote it.
         */
        init {
            KEY_ENTERPRISE = "KEY_ENTERPRISE"
            KEY_SEARCH_WORDS = "KEY_SEARCH_WORDS"
            KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID"
            KEY_ENTERPRISE_NAME = "KEY_ENTERPRISE_NAME"
            KEY_STAFF = "KEY_STAFF"
            KEY_STAFF_ID = "KEY_STAFF_ID"
            KEY_STAFF_NAME = "KEY_STAFF_NAME"
            KEY_STAFF_LIST = "KEY_STAFF_LIST"
            KEY_DEPARTMENT = "KEY_DEPARTMENT"
            KEY_DEPARTMENT_ID = "KEY_DEPARTMENT_ID"
            KEY_DEPARTMENT_NAME = "KEY_DEPARTMENT_NAME"
            KEY_DEPARTMENT_LIST = "KEY_DEPARTMENT_LIST"
            KEY_SELECTED_DEPARTMENT = "KEY_SELECTED_DEPARTMENT"
            KEY_PARENT_DEPARTMENT = "KEY_PARENT_DEPARTMENT"
            KEY_GROUP = "KEY_GROUP"
            KEY_GROUP_LIST = "KEY_GROUP_LIST"
            KEY_GROUP_ID = "KEY_GROUP_ID"
            KEY_GROUP_NAME = "KEY_GROUP_NAME"
            KEY_STORE = "KEY_STORE"
            KEY_STORE_MESSAGE = "KEY_STORE_MESSAGE"
            KEY_STORE_ID = "KEY_STORE_ID"
            KEY_STORE_NAME = "KEY_STORE_NAME"
            KEY_STORE_LIST = "KEY_STORE_LIST"
            KEY_BRAND = "KEY_BRAND"
            KEY_BRAND_ID = "KEY_BRAND_ID"
            KEY_BRAND_NAME = "KEY_BRAND_NAME"
            KEY_BRAND_LIST = "KEY_BRAND_LIST"
            KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
            KEY_WECHAT = "KEY_WECHAT"
            KEY_STAFF_SIZE = "KEY_STAFF_SIZE"
            KEY_STAFF_SIZE_ID = "KEY_STAFF_SIZE_ID"
            KEY_PROVINCE_ID = "KEY_PROVINCE_ID"
            KEY_PROVINCE_NAME = "KEY_PROVINCE_NAME"
            KEY_CITY_ID = "KEY_CITY_ID"
            KEY_CITY_NAME = "KEY_CITY_NAME"
            KEY_AREA_ID = "KEY_AREA_ID"
            KEY_AREA_NAME = "KEY_AREA_NAME"
            KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
            // The phone region shares the country code key
            KEY_PHONE_REGION = "KEY_COUNTRY_CODE"
            KEY_TITLE = "KEY_TITLE"
            KEY_SELECTION_LIST = "KEY_SELECTION_LIST"
            KEY_SELECTION_SELECTED = "KEY_SELECTION_SELECTED"
            KEY_PREVIEW = "KEY_PREVIEW"
            KEY_COUNT = "KEY_COUNT"
            KEY_STAFF_RECORD = "KEY_STAFF_RECORD"
            KEY_STAFF_RECORD_ID = "KEY_STAFF_RECORD_ID"
            KEY_DEPARTURE_REASON = "KEY_DEPARTURE_REASON"
            KEY_DEPARTURE_DATE = "KEY_DEPARTURE_DATE"
            KEY_REGULAR_DATE = "KEY_REGULAR_DATE"
            KEY_REGULAR_NOTE = "KEY_REGULAR_NOTE"
            KEY_PASSWORD = "KEY_PASSWORD"
            KEY_ENSURE_PASSWORD = "KEY_ENSURE_PASSWORD"
            KEY_RELATIONSHIP_NEED_AGREE = "KEY_RELATIONSHIP_NEED_AGREE"
            KEY_VERIFY_CODE = "KEY_VERIFY_CODE"
            KEY_PROBLEMS = "KEY_PROBLEMS"
            KEY_PROBLEM_ID = "KEY_PROBLEM_ID"
            KEY_CRUMB_REQUEST = "KEY_CRUMB_REQUEST"
            KEY_MODE_REQUEST = "KEY_MODE_REQUEST"
            KEY_BREAD_CRUMB = "KEY_BREAD_CRUMB"
            KEY_BREAD_CRUMB_ID = "KEY_BREAD_CRUMB_ID"
            KEY_BREAD_CRUMB_TYPE = "KEY_BREAD_CRUMB_TYPE"
            KEY_RELATION_ID = "KEY_RELATION_ID"
            KEY_SHARED_BREAD_CRUMB = "KEY_SHARED_BREAD_CRUMB"
            KEY_MEMBER_ID = "KEY_MEMBER_ID"
            KEY_SHARED_GROUP = "KEY_SHARED_GROUP"
            KEY_SHARED_LIST = "KEY_SHARED_LIST"
            KEY_SHARED_ENTERPRISE = "KEY_SHARED_ENTERPRISE"
            KEY_HAS_PERMISSION = "KEY_HAS_PERMISSION"
            KEY_QRCODE = "KEY_QRCODE"
            KEY_SELECTION_EVENT = "KEY_SELECTION_EVENT"
            KEY_MANAGE_MODE = "KEY_MANAGE_MODE"
            KEY_STAFF_SELECTION_SCOPE = "KEY_STAFF_SELECTION_SCOPE"
            KEY_STAFF_SELECTION_SETTING = "KEY_STAFF_SELECTION_SETTING"
            KEY_STAFF_OPTION = "KEY_STAFF_OPTION"
            KEY_OPTION = "KEY_OPTION"
            KEY_ARC_PARENT = "KEY_ARC_PARENT"
            KEY_MODE = "KEY_MODE"
            KEY_SELECTED_CLERK_LEVEL = "KEY_SELECTED_CLERK_LEVEL"
            KEY_SELECTED_STORE_TYPE = "KEY_SELECTED_STORE_TYPE"
            KEY_STAFF_FILTER_LIST = "KEY_STAFF_FILTER_LIST"
            KEY_STAFF_TYPES = "KEY_STAFF_TYPES"
            KEY_ON_WORK_COUNT = "KEY_ON_WORK_COUNT"
            KEY_URL = "KEY_URL"
            KEY_STAFF_SELECTION_LIST = "KEY_STAFF_SELECTION_LIST"
            KEY_SELECTED_IDS = "KEY_SELECTED_IDS"
            KEY_STAFF_SELECTION_RESULT = "KEY_STAFF_SELECTION_RESULT"
            KEY_DEPARTMENT_MANAGER_LIST = "KEY_DEPARTMENT_MANAGER_LIST"
            KEY_RECORD_ID = "KEY_RECORD_ID"
            KEY_STORE_IMAGE_LIST = "KEY_STORE_IMAGE_LIST"
            KEY_SEARCH_WORD = "KEY_SEARCH_WORD"
            KEY_MESSAGE = "KEY_MESSAGE"
            KEY_ERROR = "KEY_ERROR"
            KEY_AUDIT_ID = "KEY_AUDIT_ID"
            KEY_ROLE = "KEY_ROLE"
            KEY_AUDIT_STATUS = "KEY_AUDIT_STATUS"
            KEY_BUSINESS_TYPE = "KEY_BUSINESS_TYPE"
            KEY_IMAGE = "KEY_IMAGE"
            KEY_TARGET = "KEY_TARGET"
            KEY_SELECT_GROUP = "KEY_SELECT_GROUP"
        }
    }

    /**
     * Groups integer codes that tag permission requests, kept apart from the string keys.
     */
    object Permission {
        /**
         * Differs from the storage code below. A handler that compares an incoming code against
         * these two can therefore tell which request returned. Giving both the same number would
         * make them indistinguishable.
         */
        const val PERMISSION_REQUEST_CODE_CAMERA = 1
        const val PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE = 2
    }

    /**
     * Holds tracking labels as compile-time constants: two module names and three source names,
     * which are inlined wherever they are used.
     */
    object TrackKey {
        /**
         * Both module names share the "page_enter" prefix and differ only in the suffix that
         * follows it.
         */
        const val MODULE_CUSTOMER = "page_enterMycustomer"
        const val MODULE_TASK = "page_enterTask"
        /**
         * The three source labels are Chinese text, passed along as they are. Changing their
         * wording changes the value that every caller sends.
         */
        const val SOURCE_NOTIFY = "应用通知"
        const val SOURCE_SHORTCUT = "快捷方式"
        const val SOURCE_WORKBENCH = "工作台"
    }
}
