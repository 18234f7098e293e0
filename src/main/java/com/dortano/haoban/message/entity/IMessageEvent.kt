/*
 * Defines a per-business-type handler that reacts to received IM messages and may navigate from a
 * message to its business content.
 */
package com.dortano.haoban.message.entity

import android.app.Activity
import com.dortano.haoban.im.entity.IMMessage
import org.json.JSONObject
import java.security.NoSuchAlgorithmException

interface IMessageEvent {
  fun onReceive(msg: IMMessage)

  fun canJump(): Boolean

  @Throws(NoSuchAlgorithmException::class)
  fun jumpEvent(
    bizType: Int,
    bizId: String?,
    ext: JSONObject,
    userId: String,
    enterpriseId: String,
    activity: Activity
  )
}

/**
 * Returns true only when the message has a non-null business type that matches some BusinessType
 * whose event exists and reports it can jump; otherwise false.
 */
fun IMMessage.canJump(): Boolean {
  return (BusinessType.values().find {
    this.businessType != null && this.businessType == it.type
  })?.event?.canJump() == true
}
