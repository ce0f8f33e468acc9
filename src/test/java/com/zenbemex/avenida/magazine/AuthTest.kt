/*
 * Tests the sign-in endpoints over HTTP through ApiTest's helpers, which send back the session
 * cookie from the last response on each later call. Each test first makes its own user with
 * newUser, so no test relies on accounts that already exist. The tests pin the result codes the
 * server gives: 0 on success, -6 for a wrong password, -12 for an unknown mail or user id, and -7
 * for session calls made while signed out, or for decrypt on another user's hash.
 */
package com.zenbemex.avenida.magazine

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import org.springframework.boot.test.system.CapturedOutput
import org.springframework.boot.test.system.OutputCaptureExtension

/**
 * OutputCaptureExtension gives the first test the server's captured console output as its
 * parameter.
 */
@ExtendWith(OutputCaptureExtension::class)
class AuthTest : ApiTest() {

    private fun login(correo: Any?, password: String) =
        call("POST", "/auth/login", mapOf("correo" to correo, "password" to password))

    @Test
    fun `login opens a session that logout ends`(output: CapturedOutput) {
        val usuario = newUser("s3cret")
        assertEquals(0, login(usuario["correo"], "s3cret")["code"])
        assertEquals(usuario["usuarioId"], model("GET", "/auth/login")["usuarioId"])
        // The captured output must not contain the session cookie's name followed by a value.
        assertFalse(output.out.contains("JSESSIONID="), "the session cookie is logged")
        ok("POST", "/auth/logout")
        // The cookie from before logout is still sent, yet the server no longer treats it as a
        // session.
        assertEquals(-7, code("GET", "/auth/login"))
    }

    @Test
    fun `a changed password signs in and the old one does not`() {
        val usuario = newUser("old")
        val change = mapOf("usuarioId" to usuario["usuarioId"], "oldPassword" to "old", "newPassword" to "new")
        ok("POST", "/auth/changePassword", change)
        assertEquals(0, login(usuario["correo"], "new")["code"])
        assertEquals(-6, login(usuario["correo"], "old")["code"])
    }

    @Test
    fun `decrypt gives back the signed-in user's own password alone`() {
        val otro = newUser("other")
        val usuario = newUser("pa55")
        // The user's own hash is refused until this instance has signed in.
        assertEquals(-7, code("POST", "/auth/decrypt", mapOf("hash" to usuario["password"])))
        assertEquals(0, login(usuario["correo"], "pa55")["code"])
        assertEquals("pa55", ok("POST", "/auth/decrypt", mapOf("hash" to usuario["password"]))["password"])
        // Even while signed in, decrypting a different user's hash is refused with the same code.
        assertEquals(-7, code("POST", "/auth/decrypt", mapOf("hash" to otro["password"])))
    }

    @Test
    fun `sign-in and password errors`() {
        val usuario = newUser("right")
        assertEquals(-12, login(unique("nobody") + "@example.com", "right")["code"])
        assertEquals(-6, login(usuario["correo"], "wrong")["code"])
        // This instance has never signed in successfully. JUnit makes a new instance per test, so
        // session started null.
        assertEquals(-7, code("GET", "/auth/login"))
        assertEquals(-7, code("POST", "/auth/logout"))
        val change = mapOf("usuarioId" to usuario["usuarioId"], "oldPassword" to "wrong", "newPassword" to "x")
        assertEquals(-6, code("POST", "/auth/changePassword", change))
        // With both a wrong old password and user id 0, the answer is -12 rather than -6, so the
        // unknown id is reported first.
        assertEquals(-12, code("POST", "/auth/changePassword", change + ("usuarioId" to 0)))
    }
}
