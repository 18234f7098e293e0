/*
 * Host contract for search tabs: per-type result lists, current keywords, and triggering searches.
 */
package com.dortano.haoban.app.search.ui

import com.dortano.haoban.base.api.IKeywordsProvider

interface IDataProvider: IKeywordsProvider {
    fun getData(index: Int): List<Any>

    /**
     * 设置toolbar进行搜索
     */
    fun requestSearch(keywords: String)
}
