/*
 * RequestError for a result code other than "1", with the message kept as msg.
 */
package com.dortano.haoban.common.arms.modules.http.callAdapter

class ServerBusinessError(code: String?, val msg:String) : RequestError(code,msg)
