/*
 * Opens an order detail screen through a navigator, given order, store and title.
 */
package com.dortano.haoban.base.api

import com.dortano.haoban.common.extension.INavigator

interface IEWashServices {
    fun startDetail(navigator: INavigator, orderId: String, storeId: String, title: String)
}
