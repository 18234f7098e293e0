/*
 * Describes an image by its URI and optional text attributes, and turns it into a JSON string
 * whose url key matches the Gson name given to uri.
 */
package com.dortano.haoban.customer.model

import android.net.Uri
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

class ImageDesc(
        @SerializedName("url")
        val uri: Uri,
        var name: String? = null,
        var shopper: String? = null,
        var fileId: String? = null,
        var size: String? = null,
        var size1: String? = null,
        var type: String? = null) {

	@Throws(JSONException::class)
	fun toJSON(): String {
		val json = JSONObject()
		json.put("url", uri.toString())
		// Null or empty values are left out, so an image with only a URI yields a single url
		// entry.
		if (!name.isNullOrEmpty())
			json.put("name", name)
		if (!shopper.isNullOrEmpty())
			json.put("shopper", shopper)
		if (!fileId.isNullOrEmpty())
			json.put("fileId", fileId)
		if (!size.isNullOrEmpty())
			json.put("size", size)
		if (!size1.isNullOrEmpty())
			json.put("size1", size1)
		if (!type.isNullOrEmpty())
			json.put("type", type)

		return json.toString()
	}
}
