/*
 * Native handler for a JS request: it takes raw params, returns a string result through Callback,
 * and may throw JSONException.
 */
package com.dortano.haoban.base.webview

import android.content.Context

import org.json.JSONException

interface IApiForJS {

    @Throws(JSONException::class)
    fun apiImpl(context: Context,params: String?, callback: Callback)

    interface Callback {
        fun callback( result: String)
    }

}
