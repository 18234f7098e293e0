/*
 * Models one field template of a record, filled in by Gson from JSON. Most properties map directly
 * to JSON keys. The exception is fieldOperations, which Gson sends through OperationsDeserializer
 * because of the annotation on Operations. That deserializer runs a second, separate Gson over the
 * element's string content to build the Operations, FieldOperation and RuleContent objects.
 */
package com.dortano.haoban.base.entitiy

import com.dortano.haoban.common.gson.BooleanTypeAdapter
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.Type

class RecordTemplate {
    var enterpriseId: String? = null
    var fieldTemplateId: String? = null
    var parentFieldTemplateId: String? = null
    var fieldCode: String = ""
    var fieldName: String? = null
    var fieldType = 0
    var fieldDescription: String? = null
    var fixed: String? = null
    var sort: String? = null
    var status: String? = null
    var createTime: String? = null
    var updateTime: String? = null

    var fieldOperations: Operations? = null

    /**
     * The annotation is needed because Gson would otherwise look for the key "isSystemFlag", taken
     * from the backing field name. The same holds for isFieldEdited.
     */
    @SerializedName("systemFlag")
    var isSystemFlag = false

    @SerializedName("fieldEdited")
    var isFieldEdited = false
   /**
    * With no annotation, this property is read from the JSON key "isMust".
    */
   var isMust = false
    var maxCount = 0
    var minCount = 0
    var parentCode: String? = null
    var regular: String? = null
    var staffRecordsIds: String? = null

    /**
     * Because the annotation is on the class, every Operations value that Gson reads goes through
     * this deserializer, whatever property holds it.
     */
    @JsonAdapter(OperationsDeserializer::class)
    class Operations {
        var fieldContent: List<FieldOperation>? = null
        var typeValue: String? = null
        var ruleContent: List<RuleContent>? = null
    }

    // The operations arrive as a JSON-encoded string, so the string content is parsed again.
    private class OperationsDeserializer : JsonDeserializer<Operations> {
        @Throws(JsonParseException::class)
        override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
        ): Operations? {
            try {
                // A fresh Gson with BooleanTypeAdapter registered for Boolean parses the text from
                // json.asString. So the outer JSON must carry the operations as a string value and
                // not as a nested object.
                return GsonBuilder().registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter()).create().getDelegateAdapter(
                        null,
                        TypeToken.get(Operations::class.java)
                ).fromJson(json.asString)
            } catch (e: IOException) {
                // On an IOException the trace is printed and null is returned, which leaves
                // fieldOperations null.
                e.printStackTrace()
            }
            return null
        }

    }

    class FieldOperation {
        var key: String? = null
        var name: String? = null
        var type: String? = null
    }

    class RuleContent {
        /**
         * This adapter is tied to the field, so it applies whichever Gson instance parses
         * RuleContent.
         */
        @JsonAdapter(BooleanTypeAdapter::class)
        var isEdit: Boolean? = null
        var name: String? = null
    }
}
