package com.dortano.haoban.common.repository.http

/**
 * EMPTY means the request finished with no data, unlike SUCCESS.
 */
enum class Status {
    //请求开始
    LOADING,
    //请求成功
    SUCCESS,
    //请求失败
    ERROR,
    //请求结束，空数据
    EMPTY
}
