/*
 * Keeps the sort options, filter groups and unassigned-customer count for a customer list.
 * getNoBelongArgs matches filterList against the two companion codes to build a JSON argument that
 * holds just the ownership filter.
 */
package com.dortano.haoban.customer.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONArray
import org.json.JSONObject

class SortAndFilterModel(
    val sortList: ArrayList<Sort> = arrayListOf(),
    val filterList: ArrayList<Filter> = arrayListOf(),
    var noBelongCount: Int = 0
) {
    companion object {
        const val FILTER_TYPE_CST_BELONG = "1"//筛选列表  归属、属主筛选
        const val FILTER_CHILD_TYPE_CST_NO_BELONG = "-1"//-1表示未分配 其它值无实际意义
    }

    @Parcelize
    data class Sort(
        var sortCode: String, var sortName: String, var isSelected: Boolean = false
    ) : Parcelable

    @Parcelize
    data class Filter(
        var filterName: String?,//筛选名称
        var filterType: String?,//筛选类型
        var childrenList: List<FilterChild>?,//筛选列表
        var childSelectedIndex: Int = 0//对筛选列表选择的下标
    ) : Parcelable

    @Parcelize
    data class FilterChild(
        var id: String?, var name: String?
    ) : Parcelable

    /**
     * 获取未分配客户参数
     */
    fun getNoBelongArgs(): String {
        val jsonObject = JSONObject()
        val filterArray = JSONArray()
        // Only the first group of the ownership type is used. With none, the result is
        // {"filterList":[]}.
        val noBelongFilte = filterList.firstOrNull {
            it.filterType == FILTER_TYPE_CST_BELONG
        }
        if (noBelongFilte != null) {
            // A null childrenList, or no child with id -1, leaves out the child key, but the
            // group's other fields are still written.
            val noBelongChild = noBelongFilte.childrenList?.firstOrNull { it.id == FILTER_CHILD_TYPE_CST_NO_BELONG }
            val filterObj = JSONObject().apply {
                if (noBelongChild != null) {
                    val childObj = JSONObject().apply {
                        put("id", noBelongChild.id)
                    }
                    put("child", childObj)
                }
                put("filterName", noBelongFilte.filterName)
                put("filterType", noBelongFilte.filterType)
                // The stored index is copied as it is. A null name or type is dropped by put
                // rather than written.
                put("childSelectedIndex", noBelongFilte.childSelectedIndex)
            }
            filterArray.put(filterObj)
        }
        jsonObject.put("filterList", filterArray)
        return jsonObject.toString()
    }
}
