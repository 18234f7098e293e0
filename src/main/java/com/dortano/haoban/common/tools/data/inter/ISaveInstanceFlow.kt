/*
 * Declares a pair of methods that read state from and write state to a Bundle that may be null.
 */
package com.dortano.haoban.common.tools.data.inter

import android.os.Bundle

interface ISaveInstanceFlow {
    fun readFrom(bundle: Bundle?)

    fun writeTo(bundle: Bundle?)
}
