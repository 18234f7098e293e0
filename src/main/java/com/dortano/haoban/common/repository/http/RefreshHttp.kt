package com.dortano.haoban.common.repository.http

import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout

/**
 * Http variant holding a RefreshLayout; reading layout before assignment throws.
 */
class RefreshHttp<T> : Http<T>() {

    lateinit var layout: RefreshLayout

}
