/*
 * Holds a response's call mode and target number together.
 */
package com.dortano.haoban.call.task.model

data class CallRespModel(val callMode: String, val targetNumber: Int)
