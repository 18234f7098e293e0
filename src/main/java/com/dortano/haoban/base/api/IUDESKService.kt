/*
 * Starts the service from any Context, with no other input.
 */
package com.dortano.haoban.base.api

import android.content.Context

interface IUDESKService {

    fun start(context: Context)
}
