/*
 * Open base Application class that adds no behaviour of its own.
 */
package com.selsano.framework.mvvmarms.base

import android.app.Application

open class MVVMApplication : Application()
