/*
 * Stand-in for the app's own backend server (the Retrofit services under app.api, app.home.api,
 * app.tourists.api, app.user.api, app.house.api, app.topic.api and the CDN files the app reads),
 * which can't be had. A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that
 * keeps its data in memory, seeded from stubs/backend/seed.json, and computes each answer from
 * that data and the request. Only the endpoints that the app calls are implemented: one handler
 * per path, registered by a routes file per feature (StartRoutes.kt: the program's start).
 *
 * In the test JVM: `val server = BackendServer().start()`, then point the app's base URL at
 * `server.baseUrl`. Alone: `mvn -o -q exec:java -Dexec.mainClass=backend.BackendServer
 * -Dexec.args="8080"` (port, optional seed file), which prints the base URL.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * One request: method, path without the leading "/", and query, form and JSON body fields in one map
 * (a repeated field holds its last value there; [lists] holds every value of each query or form field).
 */
class Request(val method: String, val path: String, val host: String, val params: Map<String, String>,
              val lists: Map<String, List<String>> = emptyMap()) {
    fun param(name: String): String = params[name].orEmpty()

    /** Every value of a repeated field ("area_ids[]=1101&area_ids[]=1102"), in order. */
    fun params(name: String): List<String> = lists[name].orEmpty()
}

/** A handler's answer: the HTTP status and the body, written as JSON unless it is already text (or bytes: a PNG). */
class Answer(val status: Int, val body: Any?)

class BackendServer(seedFile: File = File("stubs/backend/seed.json")) {

    /** The seed data, changed in place by the handlers (users, sessions, codes...). */
    val data: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject

    val gson: Gson = GsonBuilder().serializeNulls().create()

    private val routes = HashMap<String, (Request) -> Answer>()
    private var server: HttpServer? = null

    /** "http://127.0.0.1:<port>/" once started. */
    var baseUrl: String = ""
        private set

    init {
        startRoutes()
        customerRoutes()
        webRoutes()
        homeRoutes()
        houseDetailRoutes()
        mineRoutes()
        messageAndTopicRoutes()
        traceRoutes()
        houseLookRoutes()
        grabHallRoutes()
        clueTripRoutes()
        payCouponInquiryRoutes()
        homeOtherScreenRoutes()
        mapSearchRoutes()
        inquiryRoutes()
        renterListRoutes()
        saleHouseRoutes()
        houseDetailNearbyRoutes()
        myTripsAndPlazaRoutes()
        shopVisitorRoutes()
        clueHallRoutes()
        customerSquareRoutes()
        commuteAndAppointmentRoutes()
        houseNoteRoutes()
        clueSettleDetailRoutes()
        signCertificateRoutes()
        expandPlateRoutes()
        houseMediaFileRoutes()
        grabCustomerRoutes()
        guestClueRoutes()
        evaluationListRoutes()
        sheetHouseRoutes()
        orderHouseTipsRoutes()
        clueOptionRoutes()
        recommendHouseRoutes()
        houseShareRoutes()
        houseDetailActionRoutes()
        landlordContactRoutes()
        leaseAndAccountRoutes()
        newHouseAlertRoutes()
        tripCodeRoutes()
        homeLotteryRoutes()
        popStatusRoutes()
    }

    /** Registers the handler of one path ("App402/Index/getStartUp"). */
    fun route(path: String, handler: (Request) -> Answer) {
        routes[path] = handler
    }

    /** The app's common wrapper, CommonResp: code 0 and the result. */
    fun ok(result: Any?): Answer = Answer(200, mapOf("code" to 0, "msg" to "成功", "result" to result))

    /** A refusal the app's observers read from code and msg (BaseObserver.onFailure). */
    fun fail(code: Int, msg: String): Answer = Answer(200, mapOf("code" to code, "msg" to msg, "result" to null))

    /** An answer outside the wrapper (CDN files, plain text). */
    fun raw(body: Any?): Answer = Answer(200, body)

    fun array(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    fun obj(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject().also { data.add(name, it) }

    fun JsonObject.str(name: String): String =
        get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    fun start(port: Int = 0): BackendServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            val request = parse(exchange)
            val handler = routes[request.path]
            // The default executor runs one exchange at a time, so handlers need no locks.
            (handler ?: placeholderImage(request.path) ?: uploadedImage(request.path))?.invoke(request) ?: Answer(404, mapOf("code" to 404, "msg" to "no such endpoint: ${request.path}"))
        } catch (e: Exception) {
            e.printStackTrace()
            Answer(500, mapOf("code" to 500, "msg" to (e.message ?: e.toString())))
        }
        val text = when (val body = answer.body) {
            is String -> body
            is JsonElement -> body.toString()
            is ByteArray -> ""
            else -> gson.toJson(body)
        }
        val bytes = answer.body as? ByteArray ?: text.toByteArray(Charsets.UTF_8)
        val type = if (answer.body is ByteArray) "image/png" else if (answer.body !is String) "application/json" else if (text.startsWith("<!DOCTYPE html>")) "text/html" else "text/plain"
        exchange.responseHeaders.add("Content-Type", if (answer.body is ByteArray) type else "$type; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(exchange: HttpExchange): Request {
        val params = LinkedHashMap<String, String>()
        val lists = LinkedHashMap<String, MutableList<String>>()
        decodeForm(exchange.requestURI.rawQuery, params, lists)
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.contains("json") && body.isNotBlank()) {
            for ((key, value) in JsonParser.parseString(body).asJsonObject.entrySet()) {
                params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            decodeForm(body, params, lists)
        }
        val host = exchange.requestHeaders.getFirst("Host").orEmpty()
        return Request(exchange.requestMethod, exchange.requestURI.path.trimStart('/'), host, params, lists)
    }

    private fun decodeForm(text: String?, into: MutableMap<String, String>, lists: MutableMap<String, MutableList<String>>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            val value = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            into[key] = value
            lists.getOrPut(key) { mutableListOf() }.add(value)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val seed = File(args.getOrNull(1) ?: "stubs/backend/seed.json")
            val server = BackendServer(seed).start(port)
            println("backend stand-in at ${server.baseUrl}")
        }
    }
}
