package com.dortano.haoban.common.repository.http

/**
 * Declares one hook, onRefresh, taking nothing and returning nothing.
 */
interface IRefresh {
    fun onRefresh()
}
