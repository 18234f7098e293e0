package com.dortano.haoban.message.entity

import com.dortano.haoban.im.entity.IMMessage

fun IMMessage.canJump(): Boolean {
  // False when businessType is null, matches no BusinessType, or its event is null.
  return (BusinessType.values().find {
    this.businessType != null && this.businessType == it.type
  })?.event?.canJump() == true
}
