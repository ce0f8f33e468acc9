/*
 * Exposes blog CRUD over REST under /api/requests/blog, turning each request into calls on
 * BlogServiceAPI and wrapping every outcome in a ResponseEntity<Result> built by HandleHelper.
 * Each handler runs its whole body inside try/catch, so any Exception from the service, the
 * repository or the helper ends in HandleHelper.handleErrorConnection rather than propagating to
 * Spring. Incoming Blog bodies are copied field by field into a fresh Blog before being handed to
 * the service. Enable and disable fetch a stored blog, change only estadoId and save it back
 * through service.update.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.Blog
import com.zenbemex.avenida.magazine.models.response.entity.BlogListResponse
import com.zenbemex.avenida.magazine.models.unique.Id
import com.zenbemex.avenida.magazine.repositories.BlogRepository
import com.zenbemex.avenida.magazine.services.api.BlogServiceAPI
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
@RequestMapping("/api/requests/blog")
@CrossOrigin("*")
class BlogController {

    /**
     * Spring injects both fields after construction; lateinit means a handler reached before
     * injection would throw, and that exception would land in handleErrorConnection.
     */
    @Autowired private lateinit var service: BlogServiceAPI
    /**
     * Used only by update, to check that the blog exists before the service is called.
     */
    @Autowired private lateinit var repository: BlogRepository

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getAll()
            // A null from the service becomes handleError, while an empty list still goes through
            // handleResult and returns 200 with no items.
            result?.let { handleResult(it) } ?: HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Unlike the other handlers, this one never passes its headers to printHeaders.
     */
    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            val result = service.getModel(id)
            // A missing id gives handleNotExists instead of an error, so callers can tell "not
            // found" apart from a failed lookup.
            if (result != null) HandleHelper.handleResult(result) else HandleHelper.handleNotExists()
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody blog: Blog): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The copy leaves out blogId, so any id the client sends is dropped and only the
            // listed fields reach service.insert.
            val model = Blog(blog.titulo, blog.fechaHoraAlta, blog.autor, blog.imagen, blog.articuloES, blog.articuloEN, blog.categoriaId, blog.estadoId)
            val result = service.insert(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping("/")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody blog: Blog): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Unlike insert, the copy keeps blogId, so service.replace receives the id the client
            // sent.
            val model = Blog(blog.blogId, blog.titulo, blog.fechaHoraAlta, blog.autor, blog.imagen, blog.articuloES, blog.articuloEN, blog.categoriaId, blog.estadoId)
            val result = service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody blog: Blog): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The existence check runs first; for example, a body whose blogId has no stored row
            // never reaches service.update and returns handleNotExists.
            if (repository.existsById(blog.blogId)) {
                val model = Blog(blog.blogId, blog.titulo, blog.fechaHoraAlta, blog.autor, blog.imagen, blog.articuloES, blog.articuloEN, blog.categoriaId, blog.estadoId)
                val result = service.update(model)
                HandleHelper.handleResult(result)
            } else HandleHelper.handleNotExists()
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The blog is loaded first so service.delete runs only for an id that exists;
            // otherwise handleNotExists is returned.
            val model = service.getModel(id)
            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            }
            else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/enable")
    fun enable(@RequestHeader headers: Map<String, String>, @RequestBody id: Id): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The elvis return exits the handler from inside the try with handleNotExists,
            // skipping the update when nothing is stored under id.id.
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()
            // Only estadoId changes; the other fields of the loaded blog go back to service.update
            // unchanged.
            model.estadoId = EstadoDef.ACTIVADO
            val result = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/disable")
    fun disable(@RequestHeader headers: Map<String, String>, @RequestBody id: Id): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()
            // Same path as enable, but the state is set to PENDIENTE_ACTIVAR instead of ACTIVADO.
            model.estadoId = EstadoDef.PENDIENTE_ACTIVAR
            val result = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.exists(id)
            // The boolean from service.exists is wrapped by handleBoolResult, so a missing id is a
            // normal answer here, not handleNotExists.
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Used only by getAll: the list is wrapped in BlogListResponse, then in Result, and always
     * sent with HTTP 200.
     */
    private fun handleResult(@NonNull list: List<Blog>): ResponseEntity<Result> {
        val content = BlogListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
