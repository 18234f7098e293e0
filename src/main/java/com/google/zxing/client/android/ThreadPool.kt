package com.google.zxing.client.android

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The decoders' pool: two threads (one per decoder), a short queue; frames that arrive while the
 * queue is full are rejected, and the caller counts them as empty.
 */
object ThreadPool {
    @JvmStatic
    fun create(): ExecutorService =
        ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, LinkedBlockingQueue(4)) { r ->
            Thread(r, "decoder").apply { isDaemon = true }
        }
}
