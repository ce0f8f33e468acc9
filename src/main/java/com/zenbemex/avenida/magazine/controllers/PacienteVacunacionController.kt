/*
 * Serves REST endpoints under /api/requests/pacientesVacunacion to list, read, create, replace,
 * update, delete, enable, disable and check PacienteVacunacion records. Each handler passes the
 * request to the injected service and turns the outcome into a ResponseEntity<Result> through
 * HandleHelper. Most handlers print the request headers first; the single-record GET and the bulk
 * DELETE do not. The repository is used only by the PUT handler, to check existence before
 * updating. Every handler wraps its body in a try that turns any Exception raised there into
 * HandleHelper.handleErrorConnection instead of letting it propagate.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.PacienteVacunacion
import com.zenbemex.avenida.magazine.models.response.entity.PacienteVacunacionListResponse
import com.zenbemex.avenida.magazine.models.unique.Id
import com.zenbemex.avenida.magazine.repositories.PacienteVacunacionRepository
import com.zenbemex.avenida.magazine.services.api.PacienteVacunacionServiceAPI
import com.zenbemex.avenida.magazine.utils.Definitions.EstadoDef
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
@RequestMapping("/api/requests/pacientesVacunacion")
@CrossOrigin("*")
class PacienteVacunacionController {

    /**
     * Field-injected; because it is lateinit, any use before Spring wires the bean throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var service: PacienteVacunacionServiceAPI

    /**
     * Read only by update for its existence check; all other lookups go through the service.
     */
    @Autowired
    private lateinit var repository: PacienteVacunacionRepository

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val list = service.getAll()
            // A null list is answered with the generic handleError. Any non-null list, even an
            // empty one, goes to the private handleResult and gets HTTP 200.
            return if (list != null) handleResult(list)
            else HandleHelper.handleError()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        try {
            // Headers are not printed on this route; a null model becomes handleNotExists.
            val model = service.getModel(id)
            return if (model != null) HandleHelper.handleResult(model)
            else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody pacienteVacunacion: PacienteVacunacion): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)

            // Quita el id
            val model = PacienteVacunacion(pacienteVacunacion.nombre, pacienteVacunacion.correo, pacienteVacunacion.telefono, pacienteVacunacion.estadoId)

            // The model passed here carries only nombre, correo, telefono and estadoId, so any
            // pacienteId the client sent is not passed on to the service.
            val result = service.insert(model)
            return HandleHelper.handleResult(result)

        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * PATCH maps to service.replace with the id kept. Unlike PUT, it makes no existence check
     * here, so how an unknown id is handled is left to the service.
     */
    @PatchMapping("/")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody pacienteVacunacion: PacienteVacunacion): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)

            // Se queda con el id
            val model = PacienteVacunacion(pacienteVacunacion.pacienteId, pacienteVacunacion.nombre, pacienteVacunacion.correo, pacienteVacunacion.telefono, pacienteVacunacion.estadoId)

            val result = service.replace(model)
            return HandleHelper.handleResult(result)

        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody pacienteVacunacion: PacienteVacunacion): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)

            // Existence is checked through the repository first. An unknown pacienteId answers
            // handleNotExists, and service.update is never called.
            val exists = repository.existsById(pacienteVacunacion.pacienteId)

            return if (exists) {

                // Builds a fresh instance from the body's five fields rather than passing the
                // deserialized body object on.
                val model = PacienteVacunacion(
                        pacienteVacunacion.pacienteId,
                        pacienteVacunacion.nombre,
                        pacienteVacunacion.correo,
                        pacienteVacunacion.telefono,
                        pacienteVacunacion.estadoId
                )

                val result = service.update(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }

        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The record is loaded only to guard the delete: a missing id gives handleNotExists,
            // and service.delete runs only when a model was found.
            val model = service.getModel(id)

            return if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }

        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        try {
            // Answers handleSuccess without touching the service or repository; the headers are
            // neither printed nor used.
            return HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/enable")
    fun enable(@RequestHeader headers: Map<String, String>, @RequestBody id: Id): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The elvis return exits early with handleNotExists when the id inside the Id body has
            // no record.
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()

            // Changes the loaded instance and saves it back through service.update, so every other
            // field keeps its stored value.
            model.estadoId = EstadoDef.ACTIVADO

            val result = service.update(model)
            return HandleHelper.handleResult(result)

        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/disable")
    fun disable(@RequestHeader headers: Map<String, String>, @RequestBody id: Id): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()

            // Same read-modify-update sequence as enable; only the target state differs.
            model.estadoId = EstadoDef.PENDIENTE_ACTIVAR

            val result = service.update(model)
            return HandleHelper.handleResult(result)

        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The boolean is wrapped by handleBoolResult, so a missing id is reported as a result
            // rather than as handleNotExists.
            val result = service.exists(id)
            HandleHelper.handleBoolResult(result)

        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in PacienteVacunacionListResponse inside a Result and answers HTTP 200 for
     * any list size. It is the only place here that builds a ResponseEntity directly instead of
     * through HandleHelper.
     */
    private fun handleResult(@NonNull list: List<PacienteVacunacion>): ResponseEntity<Result> {
        val content = PacienteVacunacionListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
