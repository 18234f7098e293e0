/*
 * Flattens a StaffRecord into two editable string maps: systemValueMap, filled once in init from
 * the record's fixed properties, and customFieldMap, a copy of the record's custom fields. Reads
 * go through get, which picks a map by the template's isSystemFlag and looks up its fieldCode;
 * writes go through setSystemValue and setCustomValue. The filter methods build fresh maps without
 * null values, and customJsonString turns the filtered custom entries into a JSON array of
 * fieldCode/fieldValue objects. Edits change only these maps, never the StaffRecord passed in.
 */
package com.dortano.haoban.personalcenter.record

import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.lang.Image
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StaffRecordDelegate(private val record: StaffRecord) {
    /**
     * Keys are the literal strings set in init, mostly the record's property names but with
     * "nationcode" holding nationCode; setSystemValue can add keys beyond these.
     */
    val systemValueMap = mutableMapOf<String, String?>()
    var customFieldMap = mutableMapOf<String, String?>()

    init {
        systemValueMap["recordId"] = record.recordId
        systemValueMap["userId"] = record.userId
        systemValueMap["clerkCode"] = record.clerkCode
        systemValueMap["clerkName"] = record.clerkName
        systemValueMap["clerkEmail"] = record.clerkEmail
        systemValueMap["clerkImageUrl"] = record.clerkImageUrl
        systemValueMap["contactInfo"] = record.contactInfo
        systemValueMap["clerkPhone"] = record.clerkPhone
        // clerkStatus, clerkType and sex are stored through toString(), so they reach the map as
        // text rather than as their own types.
        systemValueMap["clerkStatus"] = record.clerkStatus.toString()
        systemValueMap["clerkType"] = record.clerkType.toString()
        systemValueMap["groupId"] = record.groupId
        systemValueMap["groupName"] = record.groupName
        systemValueMap["enterpriseId"] = record.enterpriseId
        systemValueMap["storeId"] = record.storeId
        systemValueMap["storeName"] = record.storeName
        systemValueMap["positionId"] = record.positionId
        systemValueMap["positionName"] = record.positionName
        systemValueMap["positionRank"] = record.positionRank
        // Only the dateText of hireDate is kept, and a null hireDate leaves a null value under the
        // key; headPic below is handled the same way through imageUrl.
        systemValueMap["hireDate"] = record.hireDate?.dateText
        systemValueMap["correctionDate"] = record.correctionDate
        systemValueMap["fireDate"] = record.fireDate
        systemValueMap["fireReason"] = record.fireReason
        systemValueMap["identifyName"] = record.identifyName
        systemValueMap["identifyNo"] = record.identifyNo
        systemValueMap["birthDay"] = record.birthDay
        systemValueMap["sex"] = record.sex.toString()
        systemValueMap["nation"] = record.nation
        systemValueMap["identifyAddr"] = record.identifyAddr
        systemValueMap["identifyEffectiveDate"] = record.identifyEffectiveDate
        systemValueMap["birthPlaceType"] = record.birthPlaceType
        systemValueMap["address"] = record.address
        systemValueMap["politicalStatus"] = record.politicalStatus
        systemValueMap["maritalStatus"] = record.maritalStatus
        systemValueMap["firstWorkDate"] = record.firstWorkDate
        systemValueMap["bankNo"] = record.bankNo
        systemValueMap["bankName"] = record.bankName
        systemValueMap["graduateInstitutions"] = record.graduateInstitutions
        systemValueMap["graduateDate"] = record.graduateDate
        systemValueMap["majorCourse"] = record.majorCourse
        systemValueMap["highestEducation"] = record.highestEducation

        systemValueMap["contractCompany"] = record.contractCompany
        systemValueMap["contractType"] = record.contractType
        systemValueMap["firstContractBeginDate"] = record.firstContractBeginDate
        systemValueMap["firstContractEndDate"] = record.firstContractEndDate
        systemValueMap["currentContractBeginDate"] = record.currentContractBeginDate
        systemValueMap["currentContractEndDate"] = record.currentContractEndDate
        systemValueMap["contractDateType"] = record.contractDateType

        systemValueMap["contractRenewNum"] = record.contractRenewNum
        systemValueMap["emergencyContact"] = record.emergencyContact
        systemValueMap["emergencyContactPhone"] = record.emergencyContactPhone
        systemValueMap["emergencyContactRelationship"] = record.emergencyContactRelationship
        // Each image field is stored as the single string Image.toString returns for it.
        systemValueMap["identifyFrontImageUrl"] = Image.toString(record.identifyFrontImageUrl)
        systemValueMap["qualificationImageUrl"] = Image.toString(record.qualificationImageUrl)
        systemValueMap["diplomaImageUrl"] = Image.toString(record.diplomaImageUrl)
        systemValueMap["fireEvidenceImageUrl"] = Image.toString(record.fireEvidenceImageUrl)
        systemValueMap["identifyBackImageUrl"] = Image.toString(record.identifyBackImageUrl)
        systemValueMap["headPic"] = record.headPic?.imageUrl
        systemValueMap["enterpriseName"] = record.enterpriseName
        systemValueMap["status"] = record.status
        systemValueMap["days"] = record.days
        systemValueMap["nationcode"] = record.nationCode

        // toMutableMap builds a new map, so setCustomValue never writes into record.customField; a
        // null customField gives an empty map.
        customFieldMap = record.customField?.toMutableMap<String, String?>() ?: mutableMapOf()
    }

    /**
     * Returns null for a null template; otherwise fieldCode is looked up in systemValueMap when
     * isSystemFlag is true, else in customFieldMap, and a missing key also yields null.
     */
    fun get(recordTemplate: RecordTemplate?): String? {
        return recordTemplate?.let {
            if (it.isSystemFlag) {
                systemValue(it.fieldCode)
            } else {
                customFieldValue(it.fieldCode)
            }
        }
    }

    fun systemValue(key: String?): String? {
        // An absent key and a key mapped to null both give null; a null key is allowed and simply
        // misses.
        return if (systemValueMap[key] != null) systemValueMap[key].toString() else null
    }

    fun customFieldValue(key: String): String? {
        return customFieldMap?.get(key)
    }

    /**
     * Overwrites or adds the key; a null value keeps the key in the map, but systemFilterMap drops
     * it.
     */
    fun setSystemValue(key: String, value: String?) {
        systemValueMap[key] = value
    }

    fun setCustomValue(key: String, value: String?) {
        if (customFieldMap == null) {
            customFieldMap = HashMap()
        }
        customFieldMap[key] = value

    }

    /**
     * Builds a new map on each call, leaving out recordId and every null value; for example
     * {recordId="r1", clerkName="A", fireDate=null} becomes {clerkName="A"}.
     */
    fun systemFilterMap(): Map<String, String?> = HashMap<String, String?>().apply {
        systemValueMap.keys.forEach {
            if (it == "recordId") {
                return@forEach
            }
            if (systemValueMap[it] != null) {
                put(it, systemValueMap[it])
            }
        }
    }

    /**
     * Applies the same null filter to custom fields, so the JSON step only sees non-null String
     * values.
     */
    fun customFilterMap(): HashMap<String, String> = HashMap<String, String>().apply {
        customFieldMap?.keys?.forEach {
            val value = customFieldMap?.get(it)
            if (value != null) {
                put(it, value)
            }
        }
    }

    /**
     * 自定义字段转JSON串
     */
    @Throws(JSONException::class)
    fun customJsonString(): String {
        // Entries come from a HashMap, so array order follows its iteration order rather than
        // insertion order; with no non-null custom values the result is "[]".
        val array = JSONArray()
        customFilterMap().entries.forEach {
            val key = it.key
            val value = it.value
            val f = JSONObject()
            // For example, {a="1"} produces [{"fieldCode":"a","fieldValue":"1"}].
            f.put("fieldCode", key)
            f.put("fieldValue", value)
            array.put(f)
        }
        return array.toString()
    }

}
