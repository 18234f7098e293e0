/*
 * Holds an editable list row's optional title and its hint text.
 */
package com.dortano.haoban.common.widget.item

class ItemEditable(
    val title: String?,
    val hint: String
)
