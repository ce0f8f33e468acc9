/*
 * Checks that user passwords come back as a hash from each write path and can be turned back with
 * /auth/decrypt. Decrypt needs the session opened by the login at the start. PATCH stores a new
 * password, while PUT without one keeps the stored hash. The second test shows that a user body
 * without a password is refused with -4, and that the message names the field.
 */
package com.zenbemex.avenida.magazine

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UsuarioTest : ApiTest() {

    private fun decrypt(hash: Any?) = ok("POST", "/auth/decrypt", mapOf("hash" to hash))["password"]

    @Test
    fun `users keep their password encrypted through insert, replace and update`() {
        val usuario = newUser("first")
        val id = usuario["usuarioId"]
        // Without this sign-in, decrypt refuses the hash.
        ok("POST", "/auth/login", mapOf("correo" to usuario["correo"], "password" to "first"))
        assertNotEquals("first", usuario["password"])
        assertEquals("first", decrypt(usuario["password"]))
        assertTrue(single<List<Map<String, Any?>>>(ok("GET", "/usuarios/")).any { it["usuarioId"] == id })
        assertEquals(usuario["correo"], model("GET", "/usuarios/$id")["correo"])

        // PATCH takes the whole user with a plain new password and returns it hashed.
        val replaced = model("PATCH", "/usuarios/", usuario + ("password" to "second"))
        assertEquals("second", decrypt(replaced["password"]))
        // The body has no password, yet the hash from the PATCH survives the PUT.
        val updated = model("PUT", "/usuarios/", usuario - "password" + ("nombre" to "Ana B"))
        assertEquals("Ana B", model("GET", "/usuarios/$id")["nombre"])
        assertEquals(replaced["password"], updated["password"])

        ok("POST", "/usuarios/disable", mapOf("id" to id))
        assertEquals(1, model("GET", "/usuarios/$id")["estadoId"])
        ok("POST", "/usuarios/enable", mapOf("id" to id))
        assertEquals(2, model("GET", "/usuarios/$id")["estadoId"])
        assertEquals(true, ok("GET", "/usuarios/exists/$id")["result"])
        ok("DELETE", "/usuarios/$id")
        assertEquals(false, ok("GET", "/usuarios/exists/$id")["result"])
    }

    @Test
    fun `a user without a password is refused`() {
        // The request carries every field but password, so the refusal names password alone.
        val result = call("POST", "/usuarios/", mapOf("nombre" to "N", "correo" to "n@example.com",
            "puestoId" to 1, "estadoId" to 2, "usuarioAlta" to 1))
        assertEquals(-4, result["code"])
        assertEquals("error_missing_params: password", result["message"])
    }
}
