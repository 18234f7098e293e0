/*
 * Log.debug accepts a message and does nothing with it.
 */
package com.ms.lib.widget.district

object Log {

    fun debug(message: String) {
    }
}
