package com.dortano.haoban.common.repository.http

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber
import java.nio.charset.Charset

/**
 * Logs each request and its answer at the given [Level], and hands the answer's body text to
 * [GlobalHttpHandler.onHttpResultResponse], whose response is the one passed on.
 */
class RequestInterceptor(private val handler: GlobalHttpHandler?, private val level: Level = Level.ALL) : Interceptor {

    enum class Level {
        /** nothing is logged */
        NONE,
        /** requests only */
        REQUEST,
        /** answers only */
        RESPONSE,
        /** both */
        ALL
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.ALL || level == Level.REQUEST) {
            val body = request.body()?.let { b ->
                Buffer().also { b.writeTo(it) }.readString(b.contentType()?.charset() ?: UTF8)
            }
            Timber.d("--> %s %s %s", request.method(), request.url(), body ?: "")
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val responseBody = response.body()
        // Read from a copy of the buffered source, so the caller can still read the body.
        val text = responseBody?.let { b ->
            val source = b.source()
            source.request(Long.MAX_VALUE)
            source.buffer().clone().readString(b.contentType()?.charset() ?: UTF8)
        }
        if (level == Level.ALL || level == Level.RESPONSE) {
            Timber.d("<-- %d %s (%d ms) %s", response.code(), request.url(), (System.nanoTime() - start) / 1000000, text ?: "")
        }
        return handler?.onHttpResultResponse(text, chain, response) ?: response
    }

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")
    }
}
