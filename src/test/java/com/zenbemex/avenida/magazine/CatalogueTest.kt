/*
 * Runs each catalogue resource through one shared round trip, crud, with one test per resource
 * against the running server. Where a body references another row, the test first creates that row
 * with id and passes on its key. Ediciones and newsletters instead point at usuarioAlta 1 and
 * edicionId 1, so those rows must already exist in the database. The enable flag is true for
 * exactly the bodies that carry estadoId.
 */
package com.zenbemex.avenida.magazine

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CatalogueTest : ApiTest() {

    /**
     * Runs one resource through its own controller: insert, list, get, update, exists, disable and
     * enable where it has them, and delete; then get, update, delete and enable of the deleted id
     * answer -12.
     */
    private fun crud(path: String, key: String, body: Map<String, Any?>, change: Pair<String, Any?>, enable: Boolean) {
        val inserted = model("POST", "$path/", body)
        // Every field that was sent must come back unchanged in the inserted model; the field name
        // serves as the failure message.
        body.forEach { (field, value) -> assertEquals(value, inserted[field], field) }
        val id = inserted[key]
        // The list response must wrap exactly one value, or single throws, and that list must hold
        // the new id.
        assertTrue(single<List<Map<String, Any?>>>(ok("GET", "$path/")).any { it[key] == id })
        // Reads back the field that is about to change, so the later check shows the update took
        // effect.
        assertEquals(body[change.first], model("GET", "$path/$id")[change.first])

        // Later pairs win in a map plus, so for roles {rol=Autor} + (rolId to 5) + (rol to
        // Fotografo) gives {rol=Fotografo, rolId=5}.
        val updated = body + (key to id) + change
        ok("PUT", "$path/", updated)
        assertEquals(change.second, model("GET", "$path/$id")[change.first])
        assertEquals(true, ok("GET", "$path/exists/$id")["result"])
        if (enable) {
            ok("POST", "$path/disable", mapOf("id" to id))
            // Disable leaves estadoId 1 and enable restores 2, the value every body with estadoId
            // is inserted with.
            assertEquals(1, model("GET", "$path/$id")["estadoId"])
            ok("POST", "$path/enable", mapOf("id" to id))
            assertEquals(2, model("GET", "$path/$id")["estadoId"])
        }
        ok("DELETE", "$path/$id")
        assertEquals(false, ok("GET", "$path/exists/$id")["result"])

        // After the delete, each call on the id answers -12. Updated still carries the deleted
        // key, so the PUT targets a missing row instead of inserting one.
        assertEquals(-12, code("GET", "$path/$id"))
        assertEquals(-12, code("PUT", "$path/", updated))
        assertEquals(-12, code("DELETE", "$path/$id"))
        if (enable) assertEquals(-12, code("POST", "$path/enable", mapOf("id" to id)))
    }

    /**
     * Inserts a row and returns only the value under key, for bodies that reference it.
     */
    private fun id(path: String, body: Map<String, Any?>, key: String) = model("POST", "$path/", body)[key]

    @Test
    fun blog() {
        // A blog entry needs an existing category, so one is made first.
        val categoriaId = id("/categorias", mapOf("categoriaES" to "Arte", "categoriaEN" to "Art", "estadoId" to 2), "categoriaId")
        crud("/blog", "blogId", mapOf("titulo" to "T", "autor" to "A", "imagen" to "a.jpg", "articuloES" to "es",
            "articuloEN" to "en", "categoriaId" to categoriaId, "estadoId" to 2), "titulo" to "T2", true)
    }

    @Test
    fun categorias() = crud("/categorias", "categoriaId",
        mapOf("categoriaES" to "Cine", "categoriaEN" to "Film", "estadoId" to 2), "categoriaEN" to "Movies", true)

    @Test
    fun ediciones() {
        val familiaId = id("/familias", mapOf("familia" to "Revista"), "familiaId")
        // usuarioAlta 1 must name an existing user.
        crud("/ediciones", "edicionId", mapOf("edicion" to 7, "nombre" to "E7", "descripcion" to "d", "ruta" to "/e7",
            "paginas" to 40, "familiaId" to familiaId, "estadoId" to 2, "usuarioAlta" to 1), "paginas" to 44, true)
    }

    @Test
    fun equipo() {
        val rolId = id("/roles", mapOf("rol" to "Director"), "rolId")
        crud("/equipo", "equipoId", mapOf("nombre" to "Luis", "imagen" to "l.jpg", "rolId" to rolId, "estadoId" to 2),
            "nombre" to "Luisa", true)
    }

    @Test
    fun estados() = crud("/estados", "estadoId", mapOf("estado" to "ARCHIVADO"), "estado" to "RETIRADO", false)

    @Test
    fun familias() = crud("/familias", "familiaId", mapOf("familia" to "Libro"), "familia" to "Folleto", false)

    @Test
    fun horariosVacunacion() = crud("/horariosVacunacion", "horarioId",
        mapOf("horario" to "08:00", "estadoId" to 2, "contador" to 0), "horario" to "08:30", true)

    /**
     * edicionId 1 must name an existing edition; newsletters have no estadoId, so they skip
     * disable and enable.
     */
    @Test
    fun newsletters() = crud("/newsletters", "newsletterId", mapOf("edicionId" to 1, "tituloArticulo1" to "a",
        "tituloArticulo2" to "b", "tituloArticulo3" to "c", "link1" to "l1", "link2" to "l2", "link3" to "l3",
        "texto1" to "t1", "texto2" to "t2", "texto3" to "t3", "imagen1" to "i1", "imagen2" to "i2", "imagen3" to "i3"),
        "tituloArticulo1" to "a2", false)

    @Test
    fun pacientesVacunacion() = crud("/pacientesVacunacion", "pacienteId",
        mapOf("nombre" to "Eva", "correo" to "eva@example.com", "telefono" to "555", "estadoId" to 2), "telefono" to "556", true)

    @Test
    fun puestos() = crud("/puestos", "puestoId", mapOf("puesto" to "Editor"), "puesto" to "Redactor", false)

    @Test
    fun redesSociales() = crud("/redesSociales", "redSocialId", mapOf("redSocial" to "X"), "redSocial" to "Y", false)

    @Test
    fun roles() = crud("/roles", "rolId", mapOf("rol" to "Autor"), "rol" to "Fotografo", false)

    @Test
    fun suscriptores() = crud("/suscriptores", "suscriptorId", mapOf("nombre" to "Sol", "correoPrincipal" to "sol@example.com",
        "correoAlternativo" to "sol@example.org", "telefono" to "1", "celular" to "2"), "nombre" to "Sola", false)
}
