/*
 * Holds a give-up status flag together with its times count.
 */
package com.dortano.haoban.call.task.model

data class GiveUpModel(val status: Boolean, val trafficGiveupTimes: Int)
