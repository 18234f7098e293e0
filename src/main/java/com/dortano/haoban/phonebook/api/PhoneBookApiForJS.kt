/*
 * Maps JavaScript API names to the handlers a web view module exposes. The map holds one entry,
 * under API.APIForJS.SELECT_STAFF, which forwards its context, params and callback to selectStaff.
 */
package com.dortano.haoban.phonebook.api

import android.content.Context
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.common.constant.api.API
import com.google.common.collect.ImmutableMap

class PhoneBookApiForJS {
    private fun selectStaff(
        context: Context,
        params: String?,
        callback: IApiForJS.Callback
    ) {
    }

    private fun selectDepartment(
        context: Context,
        params: String?,
        callback: IApiForJS.Callback
    ) {
    }

    /**
     * ImmutableMap fixes the entries once built; the var only lets the whole map be replaced.
     */
    internal var map: Map<String, IApiForJS> = ImmutableMap.Builder<String, IApiForJS>()
        .put(API.APIForJS.SELECT_STAFF, object : IApiForJS {
            override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                selectStaff(context, params, callback)
            }
        })
        .build()
}
