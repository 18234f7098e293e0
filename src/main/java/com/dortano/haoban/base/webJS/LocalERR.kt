/*
 * Error kinds for the JS bridge, each with a message and a numeric code.
 */
package com.dortano.haoban.base.webJS

enum class LocalERR(val msg: String?, private val code: Int) {
    METHOD_PARAM_EMPTY("方法参数为空", 1),
    METHOD_PARAM_INVALID("方法参数无效", 2),
    METHOD_NAME_EMPTY("方法名无效", 2);

    /**
     * A null msg prints as the text null here.
     */
    override fun toString(): String {
        return "LocalERR" + msg + " " + code
    }
}
