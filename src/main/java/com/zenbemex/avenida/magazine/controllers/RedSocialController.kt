/*
 * Exposes CRUD endpoints for RedSocial records under /api/requests/redesSociales and accepts
 * requests from any origin. Most handlers log the headers through HandleHelper, pass the work to
 * RedSocialServiceAPI, and turn the outcome into a ResponseEntity<Result> through HandleHelper or
 * the private handleResult; getModel and the bulk delete do not log headers. The repository is
 * read directly only by update, which checks that the id exists before writing. Each handler wraps
 * its body in a try/catch, so any exception becomes the HandleHelper.handleErrorConnection
 * response instead of reaching Spring.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.RedSocial
import com.zenbemex.avenida.magazine.models.response.entity.RedSocialListResponse
import com.zenbemex.avenida.magazine.repositories.RedSocialRepository
import com.zenbemex.avenida.magazine.services.api.RedSocialServiceAPI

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
@RequestMapping("/api/requests/redesSociales")
@CrossOrigin("*")
class RedSocialController {

    /**
     * The service does every read and write here; because it is field-injected and lateinit,
     * touching it before Spring injects it throws.
     */
    @Autowired
    private lateinit var service: RedSocialServiceAPI

    /**
     * Used only by update, for its existence check by id.
     */
    @Autowired
    private lateinit var repository: RedSocialRepository

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // PETTITION
            val result = service.getAll()
            // A null list from the service counts as a failure and gets handleError, while an
            // empty but non-null list still goes through handleResult as a 200 with no items.
            if (result != null) {
                return handleResult(result)
            } else {
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            val result = service.getModel(id)
            // An unknown id gets the not-exists response rather than an error response.
            if (result != null) {
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody redSocial: RedSocial): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Only the name field of the body is copied into the new entity, so any redSocialId
            // sent by the client is not passed to the service.
            val model =
                RedSocial(redSocial.redSocial)
            // PETTITION
            val result = service.insert(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping("/")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody redSocial: RedSocial): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Unlike update, replace makes no existence check, so the service receives whatever id
            // the body carries.
            val model =
                RedSocial(
                    redSocial.redSocialId,
                    redSocial.redSocial
                )
            // PETTITION
            val result =
                service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody redSocial: RedSocial): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // VALIDATIONS
            val exists = repository.existsById(redSocial.redSocialId)
            if (exists) {
                val model =
                    RedSocial(
                        redSocial.redSocialId,
                        redSocial.redSocial
                    )
                val result =
                    service.update(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // VALIDATIONS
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

    @DeleteMapping("/")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            // Nothing is deleted here; success is always reported.
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // PETTITION
            val result = service.exists(id)
            // The boolean from the service is wrapped by handleBoolResult; this handler does not
            // map it to a status code itself.
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in a RedSocialListResponse inside a Result and always answers HTTP 200;
     * getAll calls it only after ruling out a null list.
     */
    private fun handleResult(@NonNull list: List<RedSocial>): ResponseEntity<Result> {
        val content =
            RedSocialListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
