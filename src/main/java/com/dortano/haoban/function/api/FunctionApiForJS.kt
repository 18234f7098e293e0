/*
 * Keeps the table of named IApiForJS handlers for web pages; the table is built immutable with no
 * entries.
 */
package com.dortano.haoban.function.api

import android.content.Context

import com.dortano.haoban.base.webview.IApiForJS
import com.google.common.collect.ImmutableMap

import org.json.JSONException
import org.json.JSONObject

class FunctionApiForJS {

    internal var map: Map<String, IApiForJS> = ImmutableMap.Builder<String, IApiForJS>()
            .build()

    private fun getUserArchivesTemplate(context: Context, params: String, callback: IApiForJS.Callback) {
        try {
            // Parses params as JSON and reads enterpriseId; bad JSON or a missing key throws
            // JSONException, which is caught below.
            JSONObject(params).getString("enterpriseId")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
