/*
 * Holds a year label together with its list of month labels.
 */
package com.dortano.haoban.app.target.model

data class DateModel(val year: String, val monthList: List<String>)
