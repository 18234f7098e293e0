package com.google.zxing.client.android.decoder

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by the decoders that work on one frame ([DECODERS] of them): the first text found is
 * handed to [onResult] once; [onEmpty] runs once only after every decoder has reported nothing.
 * A decoder reports with [result] or [empty].
 */
abstract class ResultCallback {

    companion object {
        const val DECODERS = 2
    }

    private val reports = AtomicInteger()
    private val done = AtomicBoolean(false)

    protected abstract fun onResult(result: String, format: String)

    protected abstract fun onEmpty()

    fun result(text: String, format: String) {
        reports.incrementAndGet()
        if (done.compareAndSet(false, true)) onResult(text, format)
    }

    fun empty() {
        if (reports.incrementAndGet() >= DECODERS && done.compareAndSet(false, true)) onEmpty()
    }
}
