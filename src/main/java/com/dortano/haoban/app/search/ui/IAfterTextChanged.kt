/*
 * Lets fragments receive each search-bar text change from GlobalSearchAct.
 */
package com.dortano.haoban.app.search.ui

import android.text.Editable

/**
 * [GlobalSearchAct]页面传送状态到子Fragment
 */
interface IAfterTextChanged {
    fun afterTextChanged(s: Editable?)
}
