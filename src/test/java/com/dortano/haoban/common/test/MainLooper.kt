package com.dortano.haoban.common.test

import android.os.Looper
import io.reactivex.observers.BaseTestConsumer
import org.robolectric.Shadows.shadowOf

/**
 * Waits (at most [timeoutMs]) until the stream ends, running the main looper meanwhile: the app's
 * HTTP calls run on the io pool and answer on the main thread.
 */
fun <T, U : BaseTestConsumer<T, U>> U.awaitOnMain(timeoutMs: Long = 10_000): U {
    val end = System.currentTimeMillis() + timeoutMs
    while (!isTerminated && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return this
}
