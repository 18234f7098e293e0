/*
 * Pairs one MemberSummary with a nullable list of MemberSummaryItem rows.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class MemberSummaryResponse(
    var summary: MemberSummary?,
    var list: List<MemberSummaryItem>?
)
