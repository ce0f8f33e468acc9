/*
 * Exposes user records over REST under one base path, turning each request into calls on the user
 * service and wrapping the outcome in a ResponseEntity of Result. Most handlers log the request
 * headers first, then read or write through the service; any exception thrown along the way is
 * caught and turned into a connection-error response by HandleHelper. Insert and replace hash the
 * incoming password through the auth repository before saving, while update, enable and disable
 * first load the stored user and keep fields the request should not change. The only shared state
 * is the two injected collaborators, which Spring sets before requests arrive.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Usuario
import com.zenbemex.avenida.magazine.models.response.entity.UsuarioListResponse
import com.zenbemex.avenida.magazine.models.unique.Id
import com.zenbemex.avenida.magazine.repositories.AuthRepository
import com.zenbemex.avenida.magazine.services.api.UsuarioServiceAPI
import com.zenbemex.avenida.magazine.utils.DateUtils
import com.zenbemex.avenida.magazine.utils.Definitions.EstadoDef
import java.sql.Timestamp
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.lang.NonNull
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PatchMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/usuarios")
@CrossOrigin("*")
class UsuarioController {

    /**
     * Field injection through lateinit: Spring sets it after construction, and reading it before
     * that throws UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var service: UsuarioServiceAPI

    /**
     * Supplies the password hashing used by insert and replace.
     */
    @Autowired
    private lateinit var authRepository: AuthRepository

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getAll()
            // A null list from the service goes to the generic error response, while an empty list
            // still goes through the local handleResult and is returned with status OK.
            if (result != null) handleResult(result) else HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(
            @RequestHeader headers: Map<String, String>,
            @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            val result = service.getModel(id)
            // Unlike getAll, a null model here means the id was not found, so it maps to the
            // not-exists response; headers are not printed on this path.
            if (result != null) HandleHelper.handleResult(result) else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(
            @RequestHeader headers: Map<String, String>,
            @RequestBody usuario: Usuario): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // A missing password ends the request early with a parameter error naming the field;
            // the return inside try still yields that response without reaching the service.
            if (usuario.password == null) return HandleHelper.handleErrorParams("password")
            // The non-null assertion cannot fail because the null case returned just above; only
            // the hashed value goes into the new entity.
            val password = authRepository.encryptPassword(usuario.password!!)
            val created = DateUtils.getCreated()
            // The creation time comes from the server clock, not the request, and this constructor
            // is given no usuarioId, unlike the ones in replace and update.
            val model = Usuario(usuario.nombre, password, usuario.correo, usuario.puestoId, usuario.estadoId, Timestamp(created), usuario.usuarioAlta)
            val result = service.insert(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping("/")
    fun replace(
            @RequestHeader headers: Map<String, String>,
            @RequestBody usuario: Usuario): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            if (usuario.password == null) return HandleHelper.handleErrorParams("password")
            val password = authRepository.encryptPassword(usuario.password!!)
            val created = DateUtils.getCreated()
            // Replace rebuilds the whole record from the body with its id, hashing the password
            // again and stamping a new creation time, so the stored fechaHoraAlta is overwritten
            // rather than kept.
            val model = Usuario(usuario.usuarioId, usuario.nombre, password, usuario.correo, usuario.puestoId, usuario.estadoId, Timestamp(created), usuario.usuarioAlta)
            val result = service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(
            @RequestHeader headers: Map<String, String>,
            @RequestBody usuario: Usuario): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The stored record is loaded first so that fields the body must not change can be
            // copied from it.
            val current = service.getModel(usuario.usuarioId)
            if (current != null) {
                // Password and fechaHoraAlta come from the stored record, so this PUT cannot
                // change either even if the body carries them; every other field, usuarioAlta
                // included, is taken from the body.
                val model = Usuario(usuario.usuarioId, usuario.nombre, current.password, usuario.correo, usuario.puestoId, usuario.estadoId, current.fechaHoraAlta, usuario.usuarioAlta)
                val result = service.update(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(
            @RequestHeader headers: Map<String, String>,
            @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id)
            //Confirm the model existence before perform next action
            if (model != null) {
                // The return value of delete is not used; success is reported once the existence
                // check passed and delete threw nothing.
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/")
    fun delete(
            @RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            // Nothing is deleted here; the request only reports success
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/enable")
    fun enable(
            @RequestHeader headers: Map<String, String>,
            @RequestBody id: Id): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The elvis return exits before any change when the id is unknown; otherwise the
            // loaded entity is changed in place and saved through update, so all its other fields
            // stay as stored.
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()
            model.estadoId = EstadoDef.ACTIVADO
            val result = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/disable")
    fun disable(
            @RequestHeader headers: Map<String, String>,
            @RequestBody id: Id): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()
            // Disabling sets the pending-activation state rather than a separate disabled one, so
            // a disabled user and one not yet activated share the same estadoId.
            model.estadoId = EstadoDef.PENDIENTE_ACTIVAR
            val result = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(
            @RequestHeader headers: Map<String, String>,
            @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.exists(id)
            // Existence is answered from the service's boolean alone, without loading the model as
            // getModel does.
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Handler methods
     */

    private fun handleResult(@NonNull list: List<Usuario>): ResponseEntity<Result> {
        // Wraps the list from getAll in a UsuarioListResponse inside Result and always answers
        // HttpStatus.OK; single-model results go through HandleHelper.handleResult instead of this
        // list overload.
        val content = UsuarioListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
