package com.dortano.haoban.common.repository.http

import android.content.res.Resources

/** [getExceptionMessage] called on the throwable itself. */
fun Throwable?.getExceptionMessage(resources: Resources? = null): String = getExceptionMessage(this, resources)
