/*
 * Serves REST endpoints under /api/requests/newsletters that read, create, replace, update and
 * delete Newsletter records through NewsletterServiceAPI. Every handler wraps its work in
 * try/catch and turns any exception into HandleHelper.handleErrorConnection. Incoming bodies are
 * copied field by field into a new Newsletter before they are handed to the service. HandleHelper
 * shapes single results and flags, while the full list goes through the private handleResult.
 * Update and delete confirm that the id exists first, so an unknown id ends in handleNotExists.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Newsletter
import com.zenbemex.avenida.magazine.models.response.entity.NewsletterListResponse
import com.zenbemex.avenida.magazine.services.api.NewsletterServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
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
import java.sql.Timestamp

@RestController
@RequestMapping("/api/requests/newsletters")
@CrossOrigin("*")
class NewsletterController {

    /**
     * This injected service handles every read, write and existence check in this controller.
     */
    @Autowired
    private lateinit var service: NewsletterServiceAPI

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getAll()
            // A null from getAll goes to HandleHelper.handleError; any list, even an empty one, is
            // answered with 200 OK by the private handleResult.
            result?.let {
                handleResult(it)
            } ?: HandleHelper.handleError()
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>,@PathVariable id : Int): ResponseEntity<Result> {
        return try {
            // A null model maps to handleNotExists, and a found one goes to
            // HandleHelper.handleResult.
            val result = service.getModel(id)
            if (result != null) {
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>,@RequestBody newsletter : Newsletter): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // fechaAlta is stamped with the server's current time, so any value in the body is
            // ignored; newsletterId is also left out of the constructor call.
            val fechaAlta = Timestamp(System.currentTimeMillis())
            val model = Newsletter(newsletter.edicionId, newsletter.tituloArticulo1, newsletter.tituloArticulo2, newsletter.tituloArticulo3,
                newsletter.link1, newsletter.link2, newsletter.link3, newsletter.texto1, newsletter.texto2, newsletter.texto3,
                newsletter.imagen1, newsletter.imagen2, newsletter.imagen3, fechaAlta
            )
            val result = service.insert(model)
            HandleHelper.handleResult(result)
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping("/")
    fun replace(@RequestHeader headers: Map<String, String>,@RequestBody newsletter : Newsletter): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // This constructor call takes newsletterId but not fechaAlta, so the body's fechaAlta
            // is not carried into the model sent to service.replace.
            val model = Newsletter(newsletter.newsletterId, newsletter.edicionId, newsletter.tituloArticulo1, newsletter.tituloArticulo2, newsletter.tituloArticulo3,
                newsletter.link1, newsletter.link2, newsletter.link3, newsletter.texto1, newsletter.texto2, newsletter.texto3,
                newsletter.imagen1, newsletter.imagen2, newsletter.imagen3
            )
            val result = service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>,@RequestBody newsletter : Newsletter): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Existence is checked through the service here; for example, a newsletterId of 42
            // with no record returns handleNotExists, and service.update is never called.
            val exists = service.exists(newsletter.newsletterId)
            if (exists) {
                // This passes the same fields as replace, so fechaAlta is again left out of the
                // model.
                val model = Newsletter(newsletter.newsletterId, newsletter.edicionId, newsletter.tituloArticulo1, newsletter.tituloArticulo2, newsletter.tituloArticulo3,
                    newsletter.link1, newsletter.link2, newsletter.link3, newsletter.texto1, newsletter.texto2, newsletter.texto3,
                    newsletter.imagen1, newsletter.imagen2, newsletter.imagen3
                )
                val result = service.update(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>,@PathVariable id : Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The model is fetched only to confirm that it exists before service.delete runs.
            val model = service.getModel(id)
            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>,@PathVariable id : Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // HandleHelper.handleBoolResult shapes the boolean from the service, rather than a
            // false result being mapped to handleNotExists.
            val result = service.exists(id)
            HandleHelper.handleBoolResult(result)
        } catch (ex : Exception){
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /*
        Métodos privados
     */
    private fun handleResult(list: List<Newsletter>): ResponseEntity<Result> {
        // Wraps the list in NewsletterListResponse and then in Result, and always returns
        // HttpStatus.OK.
        val content = NewsletterListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
