/*
 * Provides both request factories from one page-number request that takes Paging's requested load
 * size as the page size. The first load asks for page 1, and each later load asks for the key that
 * BizPageKeyedDataSource handed on.
 */
package com.dortano.haoban.common.repository

import androidx.paging.PageKeyedDataSource

import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.PageHelper

import io.reactivex.Flowable

abstract class SimpleBizPageKeyedDataSource<Model>(h: PageHelper) : BizPageKeyedDataSource<Model>(h) {
    override fun createInitialRequest(params: LoadInitialParams<Int>): Flowable<Resp<Page<Model>>> =
            createRequest(1, params.requestedLoadSize)

    override fun createLoadRequest(params: LoadParams<Int>): Flowable<Resp<Page<Model>>> =
            createRequest(params.key, params.requestedLoadSize)

    abstract fun createRequest(pageNum: Int, pageSize: Int): Flowable<Resp<Page<Model>>>
}
