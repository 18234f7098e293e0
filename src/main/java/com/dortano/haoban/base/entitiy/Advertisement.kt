/*
 * Plain mutable holder for an advertisement's id, image URL, link type and link value.
 */
package com.dortano.haoban.base.entitiy

class Advertisement {

    //广告id
    var advertisementId: String? = null

    //图片地址
    var imgUrl: String? = null

    /**
     * 请求类型
     */
    var linkType: Int = 0

    //地址值
    var linkUrl: String? = null
}
