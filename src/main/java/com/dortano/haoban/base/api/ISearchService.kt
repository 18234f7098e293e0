/*
 * Opens the search screen at a tab, or a search inside one conversation with its name, avatar and
 * optional keyword.
 */
package com.dortano.haoban.base.api

import android.content.Context

import com.dortano.haoban.common.extension.INavigator

interface ISearchService {
    /**
     * 启动搜索界面
     * @param position 指定搜索界面的tab下标，默认为0
     */
    fun start(navigator: INavigator, position: Int = 0)

    fun startChatSearch(context: Context, name: String, avatar: String,
                        conversationId: String, keyword: String?)
}
