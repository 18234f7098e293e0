/*
 * A plain mutable holder for an item with id, name, timestamp, content and stick, checked and
 * deleted flags.
 */
package com.dortano.haoban.base.entitiy

class HBShanji {
    var id: String? = null
    var name: String? = null
    var time: Long = 0L
    var content: String? = null
    var isStick = false
    var isChecked = false
    var deleted = false

    fun getTimeString(): String = "12:00"
}
