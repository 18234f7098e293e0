/*
 * Holds string keys in a companion object, grouped into the nested APIForJS and APICallJS
 * interfaces; each is a plain val, not a const.
 */
package com.dortano.haoban.common.constant.api

interface API {

    companion object {
        val PHONE_BOOK_API = "PHONE_BOOK_API"
        val FUNCTION_API = "FUNCTION_API"
    }


    /**
     * Unlike its siblings, USER_ARCHIVES_TEMPLATE's value is not its own name.
     */
    interface APIForJS {
        companion object {
            val SELECT_STAFF = "SELECT_STAFF"

            val SELECT_DEPARTMENT = "SELECT_DEPARTMENT"

            //获取档案模板
            val USER_ARCHIVES_TEMPLATE = "getUserArchivesTempletContent"

        }
    }

    interface APICallJS {
        companion object {

            //设置消息数量
            val MESSAGE_NUMBER = "MESSAGE_NUMBER"
        }
    }
}
