/*
 * Parcelable goods item; Gson reads its name from clothes_name, count holds a mutable quantity,
 * and equality rests on id alone.
 */
package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @Description:
 * 具体商品
 */
@Parcelize
data class EWashGoods(
    val id: String,
    @SerializedName("clothes_name")
    val name: String,
    val clothes_id: String,
    val price: Double,
    @Expose(deserialize = false, serialize = false)
    var count: Int = 0,
    val image: String? = null
) : Parcelable {

    /**
     * Outside the constructor, so Parcelize does not parcel it; reading it unassigned throws.
     */
    lateinit var category: EWashCategory

    /**
     * Compares only id, consistent with hashCode, so equal ids with different counts still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EWashGoods

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "EWashGoods(id=$id, name=$name, clothes_id=$clothes_id, price=$price, count=$count, image=$image)"
    }

}
