package com.dortano.haoban.common.arch

import androidx.paging.PageKeyedDataSource

/**
 * Short name for a data source keyed by Int page numbers.
 */
typealias HBPageDataSource<CatT> = PageKeyedDataSource<Int, CatT>
