package com.dortano.haoban.common.arch

import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.google.gson.annotations.SerializedName

class Page<T>() {

    var list: List<T>? = null

    /**
     * The JSON key may be either "pageInfo" or "page".
     */
    @SerializedName(value = "pageInfo", alternate = ["page"])
    var pageInfo: com.dortano.haoban.common.arch.Page.PageInfo? = null

    fun <R> toVO(function: Function<T, R>): Page<R> {
        val page = Page<R>()
        page.pageInfo = pageInfo
        // A null list (an empty page) maps to an empty one. pageInfo is the same object, not a copy.
        page.list = Stream.of<T>(list ?: emptyList()).map(function).toList()
        return page
   }

    interface Transformer<X, Y> {
        fun transForm(page: Page<X>): Page<Y>
    }

    class PageInfo {
        /**
         * pageSize : 10
         * total : 20
         * pageNum : 1
         * pages : 2
         */
        var pageSize: Int = 0
            /**
             * The setters are private, so values come only from deserialization.
             */
            private set
        var total: Int = 0
            private set
        /**
         * Read from the JSON key "pageNum".
         */
        @SerializedName("pageNum")
        var pageNumber: Int = 0
            private set
        var pages: Int = 0
            private set
    }
}
