/*
 * Holds a parcelable audit change whose before and after contents are JSON string arrays, exposed
 * as image lists. Each getter parses its content afresh on every read.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.android.parcel.Parcelize
import java.io.StringReader

@Parcelize
data class StoreAudit(var auditingUpdateType: Int, var beforeContent: String, var afterContent: String) : Parcelable {

    val beforeImage: List<String>
        get() {
            return try {
                Gson().fromJson(JsonReader(StringReader(beforeContent)), object: TypeToken<List<String>>(){}.type)
            } catch (e: Exception) {
                // Any parse failure, such as malformed JSON, yields an empty list instead of
                // throwing to the caller.
                emptyList()
            }
        }

    val afterImage: List<String>
        get() {
            return try {
                Gson().fromJson(JsonReader(StringReader(afterContent)), object: TypeToken<List<String>>(){}.type)
            } catch (e: Exception) {
                emptyList()
            }
        }
}
