/*
 * A RequestError subtype whose message is also kept as msg.
 */
package com.dortano.haoban.common.arms.modules.http.callAdapter

class BizNullError(code: String?, val msg: String) : RequestError(code, msg)
