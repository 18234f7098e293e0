/*
 * Plain mutable holder for an id and a name, both nullable and null by default.
 */
package com.dortano.haoban.base.entitiy

class HBArea {

    var id: String? = null
    var name: String? = null
}
