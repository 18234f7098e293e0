/*
 * Holds a named label group, keyed by groupId, with its Label entries.
 */
package com.dortano.haoban.notice.model

class LabelGroup(
    val groupId: String,
    val groupName: String,
    val list: List<Label>
)
