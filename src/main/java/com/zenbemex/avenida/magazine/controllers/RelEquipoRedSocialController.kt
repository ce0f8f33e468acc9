/*
 * Serves the links between equipos and redes sociales under /api/requests/relation/ers: it lists
 * every equipo with its social URLs, lists one equipo's relations, and inserts or deletes a single
 * relation. A relation is identified by the pair (equipoId, redSocialId), which is wrapped in a
 * RelEquipoRedSocialId for existence checks, lookups and deletes. Reads combine three sources:
 * EquipoServiceAPI for the equipos, RelEquipoRedSocialRepository for the relation rows, and
 * RedSocialServiceAPI to resolve each redSocialId to its name. Each handler catches any exception
 * and returns HandleHelper.handleErrorConnection.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.custom.EquipoItem
import com.zenbemex.avenida.magazine.models.custom.RedSocialUrl
import com.zenbemex.avenida.magazine.models.id.RelEquipoRedSocialId
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial
import com.zenbemex.avenida.magazine.models.response.custom.EquipoRedesSocialesResponse
import com.zenbemex.avenida.magazine.repositories.RelEquipoRedSocialRepository
import com.zenbemex.avenida.magazine.services.api.EquipoServiceAPI
import com.zenbemex.avenida.magazine.services.api.RedSocialServiceAPI
import com.zenbemex.avenida.magazine.services.api.RelEquipoRedSocialServiceAPI

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.lang.NonNull
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/relation/ers")
@CrossOrigin("*")
class RelEquipoRedSocialController {

    /**
     * Handles inserting, looking up and deleting single relations by composite key.
     */
    @Autowired
    private lateinit var relService: RelEquipoRedSocialServiceAPI

    @Autowired
    private lateinit var equipoService: EquipoServiceAPI

    @Autowired
    private lateinit var redSocialService: RedSocialServiceAPI

    /**
     * Queried directly for the per-equipo relation lists and for the duplicate check in insert.
     */
    @Autowired
    private lateinit var relRepository: RelEquipoRedSocialRepository

    @GetMapping("/")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // PETTITION
            val content: MutableList<EquipoItem> =
                ArrayList()
            // A null from either list lookup in this loop falls back to an empty list through the
            // elvis operator, so missing data gives equipos with no entries rather than an error
            // response.
            val equipo =
                equipoService.getAll() ?: ArrayList()
            // The number of calls grows with the data: one relation query per equipo plus one red
            // social lookup per relation. For example, 3 equipos with 2 relations each make 1 + 3
            // + 6 = 10 calls.
            for (item in equipo) {
                val equipoId = item.equipoId
                val relations =
                    relRepository.findAllByEquipoIdOrderByRedSocialId(equipoId) ?: ArrayList()
                val items: MutableList<RedSocialUrl> =
                    ArrayList()
                for (rel in relations) {
                    val redSocial =
                        redSocialService.getModel(rel.redSocialId)
                    // Relations pointing to a missing red social are skipped.
                    if (redSocial != null) {
                        items.add(
                            RedSocialUrl(
                                redSocial.redSocialId,
                                redSocial.redSocial,
                                rel.url
                            )
                        )
                    }
                }
                // The rol and estado names are read through safe calls, so an equipo whose rol or
                // estado is null gets a null name while keeping its ids.
                content.add(
                    EquipoItem(
                        equipoId,
                        item.nombre,
                        item.imagen,
                        item.rolId,
                        item.rol?.rol,
                        item.estadoId,
                        item.estado?.estado,
                        items
                    )
                )
            }
            handleResult(content)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/equipo/{equipoId}")
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable equipoId: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // PETTITION
            val result =
                relRepository.findAllByEquipoIdOrderByRedSocialId(equipoId)
            val model =
                equipoService.getModel(equipoId)
            // The check order decides the response: a null relation list gives handleError even if
            // the equipo is also missing, while an empty non-null list with an existing equipo
            // still returns a result.
            if (result != null) {
                if (model != null) {
                    HandleHelper.handleResult(model, result)
                } else {
                    HandleHelper.handleNotExists()
                }
            } else {
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody relation: RelEquipoRedSocial
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // VALIDATIONS
            val id = RelEquipoRedSocialId(relation.equipoId, relation.redSocialId)
            val exists = relRepository.existsById(id)
            if (!exists) {
                // PETTITION
                val model =
                    RelEquipoRedSocial(
                        relation.equipoId,
                        relation.redSocialId,
                        relation.estadoId,
                        relation.url
                    )
                val result = relService.insert(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/equipo/{equipoId}/redSocial/{redSocialId}")
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable equipoId: Int,
        @PathVariable redSocialId: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // VALIDATIONS
            val model = relService.getModel(RelEquipoRedSocialId(equipoId, redSocialId))
            if (model != null) {
                relService.delete(RelEquipoRedSocialId(equipoId, redSocialId))
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the assembled equipo items in an EquipoRedesSocialesResponse inside a Result with HTTP
     * 200; an empty list still yields a 200.
     */
    private fun handleResult(@NonNull list: List<EquipoItem>): ResponseEntity<Result> {
        val content =
            EquipoRedesSocialesResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
