/*
 * Groups a member's tag groups, remark entries and an isOperAuth flag; tag children track
 * selection through a mutable checked integer, and both tag groups and remarks carry a mutable
 * isLast flag.
 */
package com.dortano.haoban.customer.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

class RemarkModel(val tagList: ArrayList<TagGroup>?,
                  val remarkList: ArrayList<Remark>?,
                  val isOperAuth: Int) {
    /**
     * Parcelable so tag groups can be passed between Android components; when no name is given,
     * tagsName defaults to a double-dash placeholder.
     */
    @Parcelize
    data class TagGroup(val tagsId: String? = "",
                        val tagsName: String? = "--",
                        val gicEnterpriseId: String? = null,
                        val childList: List<TagChild>?,
                        @Expose(deserialize = false, serialize = false) var isLast: Boolean = false) : Parcelable

    @Parcelize
    data class TagChild(val tagsId: String? = "",
                        val tagsName: String? = "",
                        var checked: Int = 0,
                        var barkChecked: Boolean = false) : Parcelable {
        /**
         * Only a checked value of exactly 1 counts as selected; select and unSelect write 1 and 0.
         */
        fun isSelected() = checked == 1
        fun select() {
            checked = 1
        }
        fun unSelect() {
            checked = 0
        }
    }

    class Remark(val memberRemarkId: String = "",
                 val createTime: Long =0,
                 val storeName: String = "",
                 val memberId: String = "",
                 val gicClerkId: String= "",
                 val clerkName: String="",
                 val remark: String="",
                 var isLast: Boolean = false)
}
