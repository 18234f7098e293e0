/*
 * Stand-in for the app's server, which can't be had here: a small working HTTP server on 127.0.0.1
 * with in-memory state (Store) and a little seed data, answering in the app's envelope
 * {result, errorCode, message}, where errorCode "1" is success. Each part of the app registers the
 * paths that its screens call in its own Part (see parts below). Tests start it in-process on a free
 * port; `main` starts it for the README's start command.
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A request as a handler sees it: the query, form and JSON body fields are read alike by [param]. */
class Request(
    val method: String,
    val path: String,
    val headers: Map<String, String>,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val json: JsonElement?,
    val body: ByteArray,
    /** Every value of each query key, for keys sent more than once (a=1&a=2). */
    val queryLists: Map<String, List<String>> = emptyMap()
) {
    fun param(name: String): String? = query[name] ?: form[name] ?: json?.takeIf { it.isJsonObject }
        ?.asJsonObject?.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun require(name: String): String = param(name)?.takeIf { it.isNotEmpty() } ?: throw BizError("参数${name}不能为空")

    fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default

    val token: String? get() = headers["token"]

    /** The logged-in user of this request, found by its token header; an expired session answers errorCode 4. */
    fun user(): Store.Record = Store.userByToken(token)
        ?: throw BizError("登录已失效，请重新登录", if (token in Store.expired) "4" else "1001")
}

/** A handler's answer sent as it is, outside the envelope: a file that the app downloads. */
class RawBody(val bytes: ByteArray, val contentType: String = "application/octet-stream")

/** A business error: answered inside the envelope with its own errorCode and message. */
class BizError(message: String, val code: String = "0") : Exception(message)

fun interface Handler {
    fun handle(request: Request): Any?
}

class Routes {
    internal val handlers = HashMap<String, Handler>()

    /** Registers [path] (as the app's Retrofit interface names it, without a leading slash); a one-segment path ending in "/" takes every path under it. */
    fun on(path: String, handler: Handler) {
        handlers[path.trimStart('/')] = handler
    }
}

/** The paths of one part of the app. */
interface Part {
    fun register(routes: Routes)
}

object StubServer {
    /** Every part's paths; a part adds itself here. */
    private val parts: List<Part> = listOf(MessagePart, NoticePart, AccountPart, WorkbenchPart, BasePart, PersonalCenterPart, FunctionPart, DailyPart, PhonebookPart, AppPart, EWashPart, GoodsPart, CustomerPart, CallPart, GuanyuntaiPart)

    val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    private val routes = Routes().also { r -> parts.forEach { it.register(r) } }

    val port: Int get() = server?.address?.port ?: 0
    val url: String get() = "http://127.0.0.1:$port/"

    /** The port of the last start: a restart in the same process keeps it, as the app keeps its clients. */
    private var lastPort = 0

    /** Starts on [port] (0: a free one), with fresh seed data unless it [keeps] what it held; returns the port. */
    @Synchronized
    fun start(port: Int = lastPort, keeps: Boolean = false): Int {
        stop()
        if (!keeps) Store.reset()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> exchange.use { answer(it) } }
        s.executor = Executors.newFixedThreadPool(4)
        s.start()
        server = s
        lastPort = s.address.port
        return lastPort
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val text = String(body, Charsets.UTF_8)
        val request = Request(
            exchange.requestMethod,
            path,
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
            decode(exchange.requestURI.rawQuery),
            if (type.startsWith("application/x-www-form-urlencoded")) decode(text) else emptyMap(),
            if (type.contains("json") && text.isNotBlank()) runCatching { JsonParser.parseString(text) }.getOrNull() else null,
            body,
            decodeLists(exchange.requestURI.rawQuery)
        )
        val handler = routes.handlers[path] ?: routes.handlers[path.substringBefore('/') + "/"]
        val (status, envelope) = when {
            handler == null -> 404 to mapOf("result" to null, "errorCode" to "404", "message" to "no such path: $path")
            else -> try {
                200 to mapOf("result" to handler.handle(request), "errorCode" to "1", "message" to "success")
            } catch (e: BizError) {
                200 to mapOf("result" to null, "errorCode" to e.code, "message" to e.message)
            }
        }
        val raw = envelope["result"] as? RawBody
        val bytes = raw?.bytes ?: gson.toJson(envelope).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", raw?.contentType ?: "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun decode(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    private fun decodeLists(text: String?): Map<String, List<String>> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .groupBy({ URLDecoder.decode(it.substringBefore('='), "UTF-8") }, { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") })

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 0)
        println("stub server at $url")
    }
}
