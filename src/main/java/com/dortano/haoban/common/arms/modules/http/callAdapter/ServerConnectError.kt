/*
 * RequestError defaulting to code "-1" and a fixed message; it is thrown when a response lacks a
 * result code.
 */
package com.dortano.haoban.common.arms.modules.http.callAdapter

/**
 * description:服务器连接错误
 */
class ServerConnectError @JvmOverloads constructor(code: String = Err_Code, message: String = Err_Info) : RequestError(code, message) {
    companion object {
        private  var Err_Info: String = "请求结果为空"
        private  var Err_Code: String = "-1"
    }
}
