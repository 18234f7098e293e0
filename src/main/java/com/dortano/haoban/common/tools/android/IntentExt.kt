/*
 * An Intent subclass whose helpers put one Serializable extra and return the same intent, so calls
 * can be chained.
 */
package com.dortano.haoban.common.tools.android

import android.content.Intent
import java.io.Serializable

class IntentExt(): Intent() {

  fun addParams(key: String?, content: Serializable) = apply {
    putExtra(key, content)
  }

  companion object {
    fun createIntent(key:String?,content: Serializable?) = IntentExt().apply {
      putExtra(key, content)
    }
  }
}
