/*
 * Supplies the paging library with a new item-keyed shop-guide data source each time one is
 * requested.
 */
package com.dortano.haoban.customer.repository

import androidx.paging.DataSource

import com.dortano.haoban.customer.model.ShopGuide

class SGDataSourceFactory : DataSource.Factory<Int, ShopGuide>() {

    override fun create(): DataSource<Int, ShopGuide> {
        return ItemKeyedSGDataSource()
    }
}
