/*
 * Provides one shared BooleanExt instance, built with true and type Any?.
 */
package com.dortano.haoban.common.lang

object Otherwise : BooleanExt<Any?>(true)
