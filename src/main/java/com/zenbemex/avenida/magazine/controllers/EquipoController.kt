/*
 * Serves REST endpoints under /api/requests/equipo for Equipo records, following the same request
 * flow as the other controllers. Each handler delegates to the injected EquipoServiceAPI and maps
 * the outcome to a ResponseEntity<Result> through HandleHelper. Exceptions are turned into
 * handleErrorConnection responses. State changes are done by fetching a model, setting estadoId
 * and calling update. EquipoRepository is consulted only to confirm an id before update.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Equipo
import com.zenbemex.avenida.magazine.models.response.entity.EquipoListResponse
import com.zenbemex.avenida.magazine.models.unique.Id
import com.zenbemex.avenida.magazine.repositories.EquipoRepository
import com.zenbemex.avenida.magazine.services.api.EquipoServiceAPI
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
@RequestMapping("/api/requests/equipo")
@CrossOrigin("*")
class EquipoController {

    /**
     * Injected by Spring and lateinit, so it must not be touched before the bean is wired.
     */
    @Autowired
    private lateinit var service: EquipoServiceAPI
    /**
     * Read only by update's existsById check.
     */
    @Autowired
    private lateinit var repository: EquipoRepository

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            val result = service.getAll()
            // Only a null list counts as failure. An empty list is returned through handleResult
            // with status OK.
            if (result != null) handleResult(result)
            else HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> =
        try {
            // No header printing happens on this path. An absent id maps to handleNotExists.
            val result = service.getModel(id)
            if (result != null) HandleHelper.handleResult(result)
            else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody equipo: Equipo) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            // The four-argument constructor leaves out equipoId, so the client cannot choose the
            // id on insert.
            val model = Equipo(
                equipo.nombre, equipo.imagen, equipo.rolId, equipo.estadoId
            )
            val result = service.insert(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @PatchMapping("/")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody equipo: Equipo) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            // The client's equipoId is forwarded without checking that it exists first, unlike
            // update.
            val model = Equipo(
                equipo.equipoId, equipo.nombre, equipo.imagen, equipo.rolId, equipo.estadoId
            )
            val result = service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody equipo: Equipo) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            // An equipoId the repository does not know ends in handleNotExists, and the service is
            // not called.
            if (repository.existsById(equipo.equipoId)) {
                val model = Equipo(
                    equipo.equipoId, equipo.nombre, equipo.imagen, equipo.rolId, equipo.estadoId
                )
                val result = service.update(model)
                HandleHelper.handleResult(result)
            } else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            // The lookup guards the delete: the service's delete runs only when getModel returned
            // a model.
            val model = service.getModel(id)
            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @DeleteMapping("/")
    fun delete(@RequestHeader headers: Map<String, String>) : ResponseEntity<Result> =
        try {
            // Nothing is deleted here; the request only reports success
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @PostMapping("/enable")
    fun enable(@RequestHeader headers: Map<String, String>, @RequestBody id: Id) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            // When nothing is found, the `return` exits the handler early with the not-exists
            // response.
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()
            model.estadoId = EstadoDef.ACTIVADO
            val result = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @PostMapping("/disable")
    fun disable(@RequestHeader headers: Map<String, String>, @RequestBody id: Id) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()
            // Mirrors enable, except that the state written is EstadoDef.PENDIENTE_ACTIVAR.
            model.estadoId = EstadoDef.PENDIENTE_ACTIVAR
            val result = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> =
        try {
            HandleHelper.printHeaders(headers)
            // The result is a plain boolean, so false is a normal reply rather than a not-exists
            // response.
            val result = service.exists(id)
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    /**
     * Builds EquipoListResponse and then Result around the list, always with status OK.
     */
    private fun handleResult(@NonNull list: List<Equipo>): ResponseEntity<Result> {
        val content = EquipoListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
