/*
 * Holds a store rank detail reply; toPage copies its pageInfo and list into a new Page but never
 * copies current.
 */
package com.dortano.haoban2.guanyuntai.mvvm.model.api

import com.dortano.haoban.common.arch.Page
import com.dortano.haoban2.guanyuntai.pojo.RankDetail

data class RankPage(
    var current: RankDetail,
    var pageInfo: Page.PageInfo,
    var list: List<RankDetail>?
) {
    fun toPage(): Page<RankDetail> {
        return Page<RankDetail>().also {
            it.pageInfo = pageInfo
            it.list = list
        }
    }
}
