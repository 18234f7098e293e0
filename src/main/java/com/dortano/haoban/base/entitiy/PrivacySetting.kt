/*
 * Maps the JSON key isValidate to validate, read through BooleanTypeAdapter, and stays null until
 * parsed.
 */
package com.dortano.haoban.base.entitiy

import com.dortano.haoban.common.gson.BooleanTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class PrivacySetting {
    @JsonAdapter(BooleanTypeAdapter::class)
    @SerializedName("isValidate")
    var validate: Boolean? = null
}
