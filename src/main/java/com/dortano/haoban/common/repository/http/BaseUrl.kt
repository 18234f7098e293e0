/*
 * Supplies a custom base address for requests as an OkHttp HttpUrl.
 */
package com.dortano.haoban.common.repository.http

import okhttp3.HttpUrl

/**
 * 设置自定义域名
 */
interface BaseUrl {
    fun url(): HttpUrl
}
