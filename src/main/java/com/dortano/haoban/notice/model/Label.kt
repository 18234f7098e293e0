/*
 * Holds a label id and name, and either one may be null.
 */
package com.dortano.haoban.notice.model

class Label(
    val labelId: String?,
    val labelName: String?
)
