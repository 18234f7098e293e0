/*
 * Holds app-wide constants: the package name, an enterprise-change action, an intent-data key and
 * a default result code.
 */
package com.dortano.haoban.common.constant

object Const {
  const val PKG = "com.dortano.haoban"

  const val ACTION_ENTERPRISE_CHANGE = "com.dortano.haoban.enterprise_change"

  var ACTIVITY_PASS_DATA = "ACTIVITY_PASS_DATA"
    private set

  var ACTIVITY_DEFAULT_RESULT = 4

}
