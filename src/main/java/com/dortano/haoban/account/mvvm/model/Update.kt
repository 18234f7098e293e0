package com.dortano.haoban.account.mvvm.model

/**
 * The latest package answered by get-latest-app-package-info: forcedUpdating 0 means no newer
 * package, 1 an update that may be postponed, 2 a forced one.
 */
data class Update(
    var title: String? = null,
    var content: String? = null,
    var forcedUpdating: Int = 0,
    var version: String = "",
    var url: String = ""
) {
    val isForce: Boolean
        get() = forcedUpdating == 2
}
