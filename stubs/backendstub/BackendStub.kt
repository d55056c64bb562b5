// Stand-in for the app's own backend (the utility company's API server, which can't be had): a small
// local HTTP server on the JDK's com.sun.net.httpserver that serves every endpoint of AtomApiService
// with state held in memory (StubState), plus the SBP bank dictionaries, a payment page and files.
// Start it standalone with BackendStub.main (README), or in-process from tests: BackendStub().start().
package backendstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An error answer: HTTP [status] with `{result:false, errorCode, errorText}`. */
class ApiError(val status: Int, val errorCode: Int, val errorText: String) : Exception(errorText)

/** A finished answer: a JSON body, or raw bytes, or a redirect. */
class Reply(
    val status: Int = 200,
    val json: JsonElement? = null,
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
)

/** One request as the routes see it. */
class Call(val exchange: HttpExchange, val groups: List<String>, val body: JsonObject, val query: Map<String, String>) {
    val token: String? get() = exchange.requestHeaders.getFirst("token")

    fun str(key: String): String? = (body[key] as? JsonPrimitive)?.contentOrNull
    fun need(key: String): String = str(key)?.takeIf { it.isNotBlank() }
        ?: throw ApiError(400, 400, "Не заполнено поле $key")
    fun int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()
    fun array(key: String): List<JsonObject> = (body[key] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
}

class BackendStub(port: Int = 0) {
    val state = StubState()
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Reply>>()

    val port: Int get() = server.address.port
    /** The base URL the app's `atom.api.baseUrl` setting takes. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        Routes(this).register()
        server.createContext("/") { handle(it) }
        server.executor = Executors.newFixedThreadPool(4)
    }

    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Triple(method, Regex(path), handler)
    }

    fun start(): BackendStub = apply {
        state.baseUrl = baseUrl
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trimStart('/')
            val query = parseQuery(exchange.requestURI.rawQuery)
            val match = routes.firstNotNullOfOrNull { (method, regex, handler) ->
                regex.matchEntire(path)?.takeIf { method == exchange.requestMethod }?.let { it to handler }
            } ?: throw ApiError(404, 404, "Метод не найден")
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject(emptyMap())
            else Json.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
            synchronized(state) { match.second(Call(exchange, match.first.groupValues.drop(1), body, query)) }
        } catch (e: ApiError) {
            Reply(e.status, error(e.errorCode, e.errorText))
        } catch (e: Exception) {
            Reply(500, error(500, "Внутренняя ошибка: ${e.message}"))
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = reply.bytes ?: reply.json?.toString()?.toByteArray(Charsets.UTF_8)
        if (bytes != null) exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes == null || reply.status == 304) -1 else bytes.size.toLong())
        if (bytes != null && reply.status != 304) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        fun error(code: Int, text: String) = buildJsonObject {
            put("result", false)
            put("data", JsonNull)
            put("errorCode", code)
            put("errorText", text)
            put("message", JsonNull)
        }

        /** Standalone start: port from the first argument, the `backendstub.port` property, or 8080. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty("backendstub.port")?.toInt() ?: 8080
            val stub = BackendStub(port).start()
            println("Backend stub listening on ${stub.baseUrl} (set -Datom.api.baseUrl=${stub.baseUrl})")
            println("Seeded user: login ${StubState.SEED_LOGIN}, password ${StubState.SEED_PASSWORD}")
        }
    }
}

fun JsonElement?.text(): String? = (this as? JsonPrimitive)?.contentOrNull
fun JsonObject.str(key: String): String? = this[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
