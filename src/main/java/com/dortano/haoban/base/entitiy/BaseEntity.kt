/*
 * Abstract base that holds one nullable id, visible only within this module.
 */
package com.dortano.haoban.base.entitiy

abstract class BaseEntity {
    internal var id: String? = null
}
