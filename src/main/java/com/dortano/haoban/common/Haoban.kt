/*
 * Holds a nullable Application reference shared through a singleton object.
 */
package com.dortano.haoban.common

import android.app.Application

/**
 * 提供访问Application的接口
 */
object Haoban {
    var application: Application? = null
}
