/*
 * Opens a page by name through a navigator, with optional string pairs that default to null.
 */
package com.dortano.haoban.base.api

import com.dortano.haoban.common.extension.INavigator

import kotlin.Pair

interface IFlutterService {
    fun start(navigator: INavigator,
              page: String,
              params: List<Pair<String, String>>? = null)
}
