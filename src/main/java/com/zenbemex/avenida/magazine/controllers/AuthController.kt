/*
 * Serves endpoints under /api/requests/auth for login, session check, logout, password encryption
 * and decryption, and password change. A successful login stores the user's id as a string in the
 * session attribute usuarioId. getLogin, logout and decrypt read that attribute and treat null or
 * empty as signed out, so login must come first in the same session. Stored passwords are
 * reversible: AuthRepository decrypts a stored value to compare it with a plain one, and encrypts
 * new plain values. Each endpoint logs its headers and builds its response through HandleHelper.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.auth.ChangePassword
import com.zenbemex.avenida.magazine.models.auth.Hash
import com.zenbemex.avenida.magazine.models.auth.Login
import com.zenbemex.avenida.magazine.models.auth.Password
import com.zenbemex.avenida.magazine.models.entity.Usuario
import com.zenbemex.avenida.magazine.models.response.auth.HashResponse
import com.zenbemex.avenida.magazine.repositories.AuthRepository
import com.zenbemex.avenida.magazine.repositories.UsuarioRepository
import com.zenbemex.avenida.magazine.services.api.UsuarioServiceAPI

import javax.servlet.http.HttpServletRequest

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping(
    path = ["/api/requests/auth"]
)
@CrossOrigin(value = ["*"])
class AuthController {

    @Autowired private lateinit var service: UsuarioServiceAPI
    @Autowired private lateinit var usuarioRepository: UsuarioRepository
    @Autowired private lateinit var repository: AuthRepository

    /**
     * Finds the user by the submitted correo, decrypts the stored password and compares it with
     * the plain one sent. A missing user or a null stored password gives handleNotExists, a
     * mismatch gives handleErrorPassword, and an exception gives handleErrorConnection.
     */
    @PostMapping(value = ["/login"])
    fun login(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
        @RequestBody login: Login
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = usuarioRepository.getUsuarioByCorreo(login.correo)
            if (result?.password != null) {
                val password = repository.decryptPassword(result.password!!)
                if (login.password == password) {
                    // Stored as a string so that the readers can cast it with as? String and parse
                    // it back with toInt.
                    request.session.setAttribute("usuarioId", result.usuarioId.toString())
                    // The explicit return leaves the function; without it the block would end in
                    // the password error.
                    return HandleHelper.handleResult(result)
                }
                HandleHelper.handleErrorPassword()
            } else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Any failure is reported as not authenticated, including a stored id that makes toInt throw.
     */
    @GetMapping(value = ["/login"])
    fun getLogin(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val usuarioId = request.session.getAttribute("usuarioId") as? String
            // After logout the attribute holds "", so login, then logout, then getLogin returns
            // handleNotAuthenticated.
            if (!usuarioId.isNullOrEmpty()) {
                val result = service.getModel(usuarioId.toInt())
                if (result != null) {
                    HandleHelper.handleResult(result)
                } else HandleHelper.handleNotAuthenticated()
            } else HandleHelper.handleNotAuthenticated()
        } catch (ex: Exception) {
            HandleHelper.handleNotAuthenticated()
        }
    }

    @PostMapping(value = ["/logout"])
    fun logout(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val usuarioId = request.session.getAttribute("usuarioId") as? String
            if (!usuarioId.isNullOrEmpty()) {
                // The attribute is cleared by setting it to an empty string, and the session stays
                // in place; a second logout in a row therefore returns not authenticated.
                request.session.setAttribute("usuarioId", "")
                HandleHelper.handleSuccess()
            } else HandleHelper.handleNotAuthenticated()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Needs no session; returns both the submitted plain value and its encryption, or handleError
     * if the repository gives null.
     */
    @PostMapping(value = ["/encrypt"])
    fun encrypt(
        @RequestHeader headers: Map<String, String>,
        @RequestBody password: Password
    ): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val hash = repository.encryptPassword(password.password)
            return if (hash != null) {
                handleResult(password.password, hash)
            } else HandleHelper.handleError()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/decrypt"])
    fun decrypt(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
        @RequestBody hash: Hash
    ): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // Only the signed-in user's own stored hash is decrypted
            val usuarioId = request.session.getAttribute("usuarioId") as? String
            // Passes only when a session id exists and that user's stored password equals the
            // submitted hash exactly, so an id with no stored user is rejected too.
            if (usuarioId.isNullOrEmpty() || service.getModel(usuarioId.toInt())?.password != hash.hash) {
                return HandleHelper.handleNotAuthenticated()
            }
            val password = repository.decryptPassword(hash.hash)
            return if (password != null) {
                handleResult(password, hash.hash)
            } else HandleHelper.handleError()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Reads no session and acts on the usuarioId in the body. The checks run in order: the user
     * exists, a stored password exists and decrypts, and the decrypted value equals oldPassword.
     * Only a missing user gives handleNotExists; each other failed check gives
     * handleErrorPassword.
     */
    @PostMapping(value = ["/changePassword"])
    fun changePassword(
        @RequestHeader headers: Map<String, String>,
        @RequestBody changePassword: ChangePassword
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(changePassword.usuarioId)
            if (model != null) {
                val password = model.password
                if (password != null) {
                    val currentPassword = repository.decryptPassword(password)
                    if (currentPassword != null) {
                        return if (currentPassword == changePassword.oldPassword) {
                            val newHash = repository.encryptPassword(changePassword.newPassword)
                            // Copies the loaded user field by field, replacing only the password
                            // with the new encrypted value.
                            val entity = Usuario (
                                model.usuarioId,
                                model.nombre,
                                newHash,
                                model.correo,
                                model.puestoId,
                                model.estadoId,
                                model.fechaHoraAlta,
                                model.usuarioAlta
                            )
                            service.update(entity)
                            HandleHelper.handleResult(entity)
                        } else HandleHelper.handleErrorPassword()
                    }
                }
            } else return HandleHelper.handleNotExists()
            // Reached when the stored password is null or does not decrypt, since those branches
            // yield no response of their own.
            HandleHelper.handleErrorPassword()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the plain and encrypted pair in a HashResponse inside a Result with status 200.
     */
    private fun handleResult(password: String, hash: String): ResponseEntity<Result> {
        val content = HashResponse(password, hash)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
