/*
 * Holds one status event: a state from EnumStatus, optional text and an optional Scope. Only the
 * three-argument constructor sets a scope, and the others leave it null. The content can be set
 * only through a constructor.
 */
package com.dortano.haoban.common.mvvm.status

class Status {

    enum class EnumStatus {
        ERROR, LOADING, SUCCESS
    }

    constructor(scope: Scope, status: EnumStatus, content: String) {
        this.scope = scope
        this.status = status
        this.content = content
    }

    constructor(status: EnumStatus) {
        this.status = status
        scope = null
        content = null
    }

    constructor(status: EnumStatus, content: String) {
        this.status = status
        this.content = content
        scope = null
    }

    var status: EnumStatus

    var content: String? = null
        private set

    var scope: Scope? = null

    enum class Scope {
        GLOBAL,
        CURRENT
    }
}
