/*
 * Exposes REST endpoints under /api/requests/estados that list, read, insert, patch, update,
 * delete and check Estado records. Each handler logs the request headers (except getModel), calls
 * EstadoServiceAPI, and turns the outcome into a ResponseEntity<Result> through HandleHelper. Any
 * exception thrown inside a handler becomes the HandleHelper.handleErrorConnection response. The
 * update handler asks EstadoRepository directly whether the id exists before calling the service,
 * while the other handlers go only through the service.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Estado
import com.zenbemex.avenida.magazine.models.response.entity.EstadoListResponse
import com.zenbemex.avenida.magazine.repositories.EstadoRepository
import com.zenbemex.avenida.magazine.services.api.EstadoServiceAPI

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

/**
 * The "*" origin lets browser clients from any origin call these endpoints.
 */
@RestController
@RequestMapping("/api/requests/estados")
@CrossOrigin("*")
class EstadoController {

	/**
	 * Spring sets this field after construction, so any access before injection throws
	 * UninitializedPropertyAccessException.
	 */
	@Autowired
	private lateinit var service: EstadoServiceAPI
	
	/**
	 * This field is used only by update, to check that the id exists.
	 */
	@Autowired
	private lateinit var repository: EstadoRepository

	/**
	 * The mapping includes the trailing slash, so the list is served at /api/requests/estados/.
	 */
	@GetMapping("/")
	fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)
			val list = service.getAll()

			// Only a null list is treated as an error. An empty list still returns 200 with empty
			// content.
			return if (list != null)
				handleResult(list)
			else
				HandleHelper.handleError()
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@GetMapping("/{id}")
	fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {

		try {
			val model = service.getModel(id)

			// A null model means the id was not found, so the not-exists response is sent rather
			// than a generic error.
			return if (model != null)
				HandleHelper.handleResult(model)
			else
				HandleHelper.handleNotExists()
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@PostMapping("/")
	fun insert(@RequestHeader headers: Map<String, String>, @RequestBody estado: Estado): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)
			// Only the estado text is copied into the new entity, so any estadoId sent in the body
			// is not passed to the service.
			val model = Estado(estado.estado)
			val inserted = service.insert(model)

			return HandleHelper.handleResult(inserted)
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@PatchMapping("/")
	fun replace(@RequestHeader headers: Map<String, String>, @RequestBody estado: Estado): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)

			// Unlike update, this copies both fields and sends them to the service with no
			// existence check first.
			val model = Estado(estado.estadoId, estado.estado)
			val replaced = service.replace(model)

			return HandleHelper.handleResult(replaced)
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@PutMapping("/")
	fun update(@RequestHeader headers: Map<String, String>,  @RequestBody estado: Estado): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)

			// When the id is missing, the request gets the not-exists response and the service is
			// never called.
			return if (repository.existsById(estado.estadoId)) {
				val model = Estado(estado.estadoId, estado.estado)
				val updated = service.update(model)

				HandleHelper.handleResult(updated)
			}
			else
				HandleHelper.handleNotExists()
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@DeleteMapping("/{id}")
	fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)
			// The record is loaded first so that a missing id gives the not-exists response
			// instead of reaching service.delete.
			val model = service.getModel(id)

			return if (model != null) {
				service.delete(id)

				HandleHelper.handleSuccess()
			}
			else HandleHelper.handleNotExists()
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	/**
	 * Returns the success response without calling the service or the repository.
	 */
	@DeleteMapping("/")
	fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {

		try {
			return HandleHelper.handleSuccess()
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@GetMapping("/exists/{id}")
	fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)
			val exists = service.exists(id)

			// The boolean from the service is wrapped by handleBoolResult rather than by
			// handleResult.
			return HandleHelper.handleBoolResult(exists)
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	/**
	 * The list is wrapped in EstadoListResponse and then in Result, always with status 200. This
	 * private overload takes lists, while single models go through HandleHelper.handleResult.
	 */
	private fun handleResult(@NonNull list: List<Estado>) : ResponseEntity<Result> {
		val content = EstadoListResponse(list)
		val result = Result(content)

		return ResponseEntity(result, HttpStatus.OK)
	}
}
