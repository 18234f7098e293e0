/*
 * Parcelable store-activity model with helpers that turn its timestamps, type code and status code
 * into display text. stateDesc pairs status text with a color and an optional icon.
 */
package com.dortano.haoban.app.stroe.act.model

import android.os.Parcelable
import com.dortano.haoban.app.stroe.act.R
import com.dortano.haoban.common.extension.toDate
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class ActShort(
  val activityTitle: String?,
  val activityId: String,
  val activityContent: String?,
  val startTime: Long, val endTime: Long,
  val sendTime: Long,
  val activityStatus: Int,
  val activityType: Int
): Parcelable {
  fun timeRang() = startTime.toDate("yyyy-MM-dd") + " 至 " + endTime.toDate("yyyy-MM-dd")

  /**
   * Before the first check, now is truncated to today's midnight. A send time after it reads as
   * today, one after yesterday's midnight reads as yesterday, and anything older shows a full
   * date. before() is strict, so exactly midnight falls into the older bucket.
   */
  fun sendTimeDesc(): String {
    val c = Calendar.getInstance()
    c.timeInMillis = sendTime
    val now = Calendar.getInstance()
    now[Calendar.HOUR_OF_DAY] = 23
    now[Calendar.MINUTE] = 59
    now[Calendar.HOUR_OF_DAY] = 0
    now[Calendar.MINUTE] = 0
    now[Calendar.SECOND] = 0
    now[Calendar.MILLISECOND] = 0
    if (now.before(c)){
      return sendTime.toDate("今天 HH:mm")
    }

    now.add(Calendar.DATE, -1)
    if (now.before(c)){
      return sendTime.toDate("昨天 HH:mm")
    }

    return sendTime.toDate("yyyy-MM-dd HH:mm")
  }

  fun typeDesc() = when(activityType){
    0 -> "促销"
    1-> "新品"
    2 -> "免费"
    3 -> "赠送"
    4 -> "试用"
    5 -> "抽奖"
    6 -> "活动"
    else -> "未知"
  }

  fun stateDesc() = when(activityStatus) {
    1 -> State("未开始", 0xff1fdbdd.toInt(), R.drawable.ic_act_not_start)
    2 -> State("进行中", 0xff448cfa.toInt(), R.drawable.ic_act_running)
    3 -> State("已结束", 0xffa5afb8.toInt(), R.drawable.ic_act_over)
    else -> State("未知状态", 0xffff0000.toInt())
  }

  /**
   * imageRes defaults to -1 when there is no icon, as in the unknown-status case.
   */
  class State(
    val desc:String,
    val color: Int,
    val imageRes: Int = -1
  )
}
