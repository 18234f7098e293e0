/*
 * Holds an error code and a message read from JSON "message".
 */
package com.dortano.haoban.common.arms.modules.http.callAdapter

import com.google.gson.annotations.SerializedName

open class BaseResponse{
    var errorCode:String?=null
    @SerializedName("message")
    var errorMessage:String?=null
}
