/*
 * Serves REST endpoints under /api/requests/familias for listing, reading, inserting, patching,
 * updating, deleting and checking Familia records. Each handler sends its work to
 * FamiliaServiceAPI and builds a ResponseEntity<Result> through HandleHelper, and every handler
 * except getModel logs the request headers first. Exceptions are caught per handler and mapped to
 * HandleHelper.handleErrorConnection. Only the PUT handler asks FamiliaRepository about existence
 * before calling the service.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Familia
import com.zenbemex.avenida.magazine.models.response.entity.FamiliaListResponse
import com.zenbemex.avenida.magazine.repositories.FamiliaRepository
import com.zenbemex.avenida.magazine.services.api.FamiliaServiceAPI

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
 * Allowing the "*" origin accepts cross-origin calls from any site.
 */
@RestController
@RequestMapping("/api/requests/familias")
@CrossOrigin("*")
class FamiliaController {

	/**
	 * Spring injects this lateinit field, and reading it before injection throws
	 * UninitializedPropertyAccessException.
	 */
	@Autowired
	private lateinit var service: FamiliaServiceAPI
	
	/**
	 * This repository is read only by update, through existsById.
	 */
	@Autowired
	private lateinit var repository: FamiliaRepository

	@GetMapping("/")
	fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)
			val list = service.getAll()

			// A null list produces the error response. An empty list is still wrapped and returned
			// with status 200.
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

			// A null result from the service is reported as not-exists, not as a server error.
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
	fun insert(@RequestHeader headers: Map<String, String>, @RequestBody familia: Familia): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)
			// Only the familia name goes into the new entity, so a familiaId supplied by the
			// client is not forwarded to the service.
			val model = Familia(familia.familia)
			val inserted = service.insert(model)

			return HandleHelper.handleResult(inserted)
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@PatchMapping("/")
	fun replace(@RequestHeader headers: Map<String, String>, @RequestBody familia: Familia): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)

			// Both the id and the name are copied, and the service gets them directly, with no
			// existence check as update has.
			val model = Familia(familia.familiaId, familia.familia)
			val replaced = service.replace(model)

			return HandleHelper.handleResult(replaced)
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	@PutMapping("/")
	fun update(@RequestHeader headers: Map<String, String>,  @RequestBody familia: Familia): ResponseEntity<Result> {

		try {
			HandleHelper.printHeaders(headers)

			// The existence check happens before the entity is built, so an unknown id never
			// reaches service.update and returns the not-exists response.
			return if (repository.existsById(familia.familiaId)) {
				val model = Familia(familia.familiaId, familia.familia)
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
			// Fetching the model first lets a missing id return not-exists before service.delete
			// runs.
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
	 * This overload has no id and answers with the success response, calling neither the service
	 * nor the repository.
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

			// handleBoolResult wraps the boolean that service.exists returns.
			return HandleHelper.handleBoolResult(exists)
		}
		catch (ex: Exception) {
			return HandleHelper.handleErrorConnection(ex)
		}
	}

	/**
	 * Builds FamiliaListResponse from the list and wraps it in Result with status 200. Single
	 * entities use HandleHelper.handleResult instead of this private overload.
	 */
	private fun handleResult(@NonNull list: List<Familia>) : ResponseEntity<Result> {
		val content = FamiliaListResponse(list)
		val result = Result(content)

		return ResponseEntity(result, HttpStatus.OK)
	}
}
