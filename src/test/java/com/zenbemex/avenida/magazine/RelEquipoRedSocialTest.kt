/*
 * Checks the link between team members and social networks under /relation/ers. It creates a role,
 * a network and a team member, links them once, then reads the link back from the list view and
 * the per-member view. Unique names let the list item's rol and redSocial be matched to this run's
 * rows. A repeated insert answers -11, and once the link is deleted by both ids, deleting it again
 * answers -12.
 */
package com.zenbemex.avenida.magazine

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RelEquipoRedSocialTest : ApiTest() {

    @Test
    fun `team members list their social links`() {
        val rol = unique("Director")
        val red = unique("Red")
        val rolId = model("POST", "/roles/", mapOf("rol" to rol))["rolId"]
        val redSocialId = model("POST", "/redesSociales/", mapOf("redSocial" to red))["redSocialId"]
        val equipoId = model("POST", "/equipo/",
            mapOf("nombre" to "Luis", "imagen" to "l.jpg", "rolId" to rolId, "estadoId" to 2))["equipoId"]
        val link = mapOf("equipoId" to equipoId, "redSocialId" to redSocialId, "estadoId" to 2, "url" to "https://red/luis")
        ok("POST", "/relation/ers/", link)
        assertEquals(-11, code("POST", "/relation/ers/", link))

        // The inner single requires exactly one list item for this equipoId.
        val item = single<List<Map<String, Any?>>>(ok("GET", "/relation/ers/")).single { it["equipoId"] == equipoId }
        assertEquals(rol, item["rol"])
        // Inserted with estadoId 2, the member is listed with the estado name ACTIVADO.
        assertEquals("ACTIVADO", item["estado"])
        assertEquals(listOf(mapOf("redSocialId" to redSocialId, "redSocial" to red, "url" to "https://red/luis")),
            item["redesSociales"])

        val member = ok("GET", "/relation/ers/equipo/$equipoId")
        assertEquals(equipoId, (member["equipo"] as Map<*, *>)["equipoId"])
        assertEquals(listOf("https://red/luis"), (member["redesSociales"] as List<*>).map { (it as Map<*, *>)["url"] })

        // The link is deleted by both parts of its composite key.
        ok("DELETE", "/relation/ers/equipo/$equipoId/redSocial/$redSocialId")
        assertEquals(emptyList<Any>(), ok("GET", "/relation/ers/equipo/$equipoId")["redesSociales"])
        assertEquals(-12, code("DELETE", "/relation/ers/equipo/$equipoId/redSocial/$redSocialId"))
    }
}
