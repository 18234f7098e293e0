/*
 * Groups navigation route paths; Home.URL names the home screen route.
 */
package com.dortano.haoban.common.constant

object NavigationConst {

  /**
   * 首页路由
   */
  interface Home {
    companion object {
      const val URL = "/home/main"
    }
  }
}
