/*
 * Holds a staff member's avatar, name and id, and converts it to and from a JSON string. An
 * extension also maps an HBStaff into this type.
 */
package com.dortano.haoban.app.search.entity

import org.json.JSONObject
import com.dortano.haoban.base.entitiy.HBStaff

data class Staff(val avatar: String? = null,
                 val name: String?,
                 val id: String) {
    companion object {
        fun fromJSON(json: String): Staff {
            val value = JSONObject(json)
            // optString returns an empty string for a missing key, so after a round trip a null
            // avatar or name comes back as an empty string.
            val avatar = value.optString("avatar")
            val name = value.optString("name")
            val id = value.optString("id")
            return Staff(avatar, name, id)
        }
    }

    fun toJSON(): String {
        val json = JSONObject()
        json.put("avatar", avatar)
        json.put("name", name)
        json.put("id", id)
        return json.toString()
    }
}

fun HBStaff.toStaff(): Staff {
    // checkNotNull throws IllegalStateException when staffId is null. A missing image gives a null
    // avatar.
    return Staff(imageUrl?.imageUrl, staffName, checkNotNull(staffId))
}
