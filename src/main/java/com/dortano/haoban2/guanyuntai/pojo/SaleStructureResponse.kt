/*
 * Groups three nullable lists of newOrOld, BirthdayMember and Grade entries into one response
 * object.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class SaleStructureResponse(
        var newOrOld: List<newOrOld>?,
        var birthday: List<BirthdayMember>?,
        var grade: List<Grade>?
)
