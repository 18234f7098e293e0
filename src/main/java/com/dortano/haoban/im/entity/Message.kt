/*
 * Extension helpers that sort an IMMessage by its msgType string and count its attachments from
 * the JSON in businessExt.
 */
package com.dortano.haoban.im.entity

import org.json.JSONObject

fun IMMessage.isTextMessage(): Boolean {
    // A null msgType is treated as text.
    return msgType == "text" || msgType == null
}

fun IMMessage.isImageMessage(): Boolean {
    return msgType == "image"
}

fun IMMessage.attachmentSize(): Int {
    var ret = 0

    try {
        val jsonObj = JSONObject(businessExt)
        // optInt also gives 0 when the key is absent or its value cannot be read as a number.
        ret = jsonObj.optInt("attachmentCount", 0)
    } catch (e: Exception) {
        // missing or malformed extension JSON counts as no attachments
    }


    return ret
}

fun IMMessage.hasAttachment(): Boolean {
    return attachmentSize() > 0
}
