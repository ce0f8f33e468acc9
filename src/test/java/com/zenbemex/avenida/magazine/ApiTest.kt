package com.zenbemex.avenida.magazine

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.jupiter.api.Assertions.assertEquals
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.web.server.LocalServerPort

/**
 * Base of the tests: the application runs on a random port against the MariaDB that
 * scripts/mariadb.sh starts, and each call goes over HTTP as a client's would.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class ApiTest {

    @LocalServerPort
    private var port = 0

    @Autowired
    private lateinit var mapper: ObjectMapper

    private val client = HttpClient.newHttpClient()

    /** The session cookie the server last set, sent back with the calls after it. */
    private var session: String? = null

    /** Sends a JSON body to /api/requests + path and returns the Result body. */
    fun call(method: String, path: String, body: Any? = null): Map<String, Any?> {
        val json = if (body == null) HttpRequest.BodyPublishers.noBody()
        else HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(body))
        val request = HttpRequest.newBuilder(URI("http://localhost:$port/api/requests$path"))
            .header("Content-Type", "application/json")
            .method(method, json)
        session?.let { request.header("Cookie", it) }
        val response = client.send(request.build(), HttpResponse.BodyHandlers.ofString())
        assertEquals(200, response.statusCode())
        response.headers().firstValue("Set-Cookie").ifPresent { session = it.substringBefore(';') }
        return mapper.readValue(response.body())
    }

    fun code(method: String, path: String, body: Any? = null): Any? = call(method, path, body)["code"]

    /** Asserts code 0 and returns the response. */
    @Suppress("UNCHECKED_CAST")
    fun ok(method: String, path: String, body: Any? = null): Map<String, Any?> {
        val result = call(method, path, body)
        assertEquals(0, result["code"], result.toString())
        return result["response"] as Map<String, Any?>? ?: emptyMap()
    }

    /** The one model or list that a response wraps. */
    @Suppress("UNCHECKED_CAST")
    fun <T> single(response: Map<String, Any?>): T = response.values.single() as T

    fun model(method: String, path: String, body: Any? = null): Map<String, Any?> = single(ok(method, path, body))

    fun unique(text: String) = "$text ${System.nanoTime()}"

    /** A new user, with a position of its own, whose password is the one given. */
    fun newUser(password: String): Map<String, Any?> {
        val puesto = model("POST", "/puestos/", mapOf("puesto" to unique("Editor")))
        return model("POST", "/usuarios/", mapOf("nombre" to "Ana", "password" to password,
            "correo" to unique("ana") + "@example.com", "puestoId" to puesto["puestoId"], "estadoId" to 2,
            "usuarioAlta" to 1))
    }
}
