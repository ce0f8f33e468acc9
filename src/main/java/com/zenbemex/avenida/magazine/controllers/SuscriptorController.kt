/*
 * Serves REST endpoints under /api/requests/suscriptores that list, fetch, create, replace,
 * update, delete and check Suscriptor records. The work is delegated to SuscriptorServiceAPI, and
 * each outcome becomes a ResponseEntity<Result> built by HandleHelper. Each handler wraps its body
 * in try/catch, so any Exception raised by the service or repository is turned into a response by
 * HandleHelper.handleErrorConnection. Missing records map to HandleHelper.handleNotExists.
 * SuscriptorRepository is only consulted in update, as a guard before the service call.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Suscriptor
import com.zenbemex.avenida.magazine.models.response.entity.SuscriptorListResponse
import com.zenbemex.avenida.magazine.repositories.SuscriptorRepository
import com.zenbemex.avenida.magazine.services.api.SuscriptorServiceAPI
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
@RequestMapping("/api/requests/suscriptores")
@CrossOrigin("*")
class SuscriptorController {

    /**
     * Filled by Spring field injection; as a lateinit property it throws if read before that
     * happens.
     */
    @Autowired
    private lateinit var service: SuscriptorServiceAPI

    /**
     * Needed only for the existsById guard in update.
     */
    @Autowired
    private lateinit var repository: SuscriptorRepository

    @GetMapping(path = ["/"])
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            val result = service.getAll()
            // Only a null list counts as failure and goes to HandleHelper.handleError; an empty
            // list is still returned as a normal result.
            if (result != null) {
                // Calls the private handleResult at the end of this class, which takes
                // List<Suscriptor>, not the HandleHelper function of the same name.
                handleResult(result)
            } else {
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(path = ["/{id}"])
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable("id") id: Int
    ): ResponseEntity<Result> {
        return try {
            val result = service.getModel(id)
            // A null from getModel means no Suscriptor has this id, answered with handleNotExists.
            if (result != null) {
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(path = ["/"])
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody suscriptor: Suscriptor
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The six data fields from the body are copied into a new Suscriptor, but suscriptorId
            // is left out, so an id sent by the client never reaches service.insert.
            val model = Suscriptor(
                suscriptor.nombre,
                suscriptor.correoPrincipal,
                suscriptor.correoAlternativo,
                suscriptor.telefono,
                suscriptor.celular,
                suscriptor.fechaHoraAlta
            )
            val result  = service.insert(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping(path = ["/"])
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody suscriptor: Suscriptor
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // Same copy as insert but with suscriptorId first. No existence check happens here,
            // unlike update, so an unknown id is handled by service.replace.
            val model = Suscriptor(
                suscriptor.suscriptorId,
                suscriptor.nombre,
                suscriptor.correoPrincipal,
                suscriptor.correoAlternativo,
                suscriptor.telefono,
                suscriptor.celular,
                suscriptor.fechaHoraAlta
            )
            val result  = service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping(path = ["/"])
    fun update(
        @RequestHeader headers: Map<String, String>,
        @RequestBody suscriptor: Suscriptor
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The guard runs before the model is built, so service.update sees only ids the
            // repository holds; any other id is answered with handleNotExists without a service
            // call.
            if (repository.existsById(suscriptor.suscriptorId)) {
                // The rebuilt model carries the id plus all six data fields, so every field is
                // taken from the request body, including fechaHoraAlta.
                val model = Suscriptor(
                    suscriptor.suscriptorId,
                    suscriptor.nombre,
                    suscriptor.correoPrincipal,
                    suscriptor.correoAlternativo,
                    suscriptor.telefono,
                    suscriptor.celular,
                    suscriptor.fechaHoraAlta
                )
                val result = service.update(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping(path = ["/{id}"])
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable("id") id: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // Looking the record up first means service.delete is called only for an id that
            // exists; the returned model is only checked for null.
            val model = service.getModel(id)
            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping(path = ["/"])
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(path = ["/exists/{id}"])
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            val result = service.exists(id)
            // The service's boolean goes straight to handleBoolResult, so both true and false take
            // the same response path.
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in SuscriptorListResponse and then Result, always with HTTP 200 OK; an empty
     * list gives 200 with an empty SuscriptorListResponse.
     */
    private fun handleResult(@NonNull list: List<Suscriptor>): ResponseEntity<Result> {
        val content = SuscriptorListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
