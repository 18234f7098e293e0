/*
 * Carries the attachment metadata that Appendix.from converts into a stored Appendix.
 */
package com.dortano.haoban.notice.model

data class Attach(
    val ext: String,
    val url: String,
    val size: Long,
    val name: String,
    val id: String
)
