/*
 * Builds a JSON array of request parameters from the filters. Each filter that has a children list
 * becomes one object holding its name, type, selected index and the chosen child's id.
 */
package com.dortano.haoban.customer.common

import com.dortano.haoban.customer.model.SortAndFilterModel.Filter
import org.json.JSONArray
import org.json.JSONObject

object BizUtils {
    fun createFilterParams(filters: List<Filter>): JSONArray {
        return JSONArray().apply {
            filters.forEach { filter: Filter ->
                val childrenList = filter.childrenList
                // Filters without a children list are skipped, so the array can be shorter than
                // the input.
                if (childrenList != null) {
                    val selectedIndex = filter.childSelectedIndex
                    // childSelectedIndex must lie within childrenList, or this lookup throws.
                    val child = childrenList[selectedIndex]
                    val filterJson = JSONObject()
                    val childObj = JSONObject()
                    childObj.put("id", child.id)
                    filterJson.let {
                        it.put("filterName", filter.filterName)
                        it.put("filterType", filter.filterType)
                        it.put("childSelectedIndex", selectedIndex)
                        it.put("child", childObj)
                    }
                    put(filterJson)
                }

            }
        }
    }
}
