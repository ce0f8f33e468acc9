/*
 * Tests booking of vaccination appointments, where each booking is weighed against a schedule
 * row's contador. Helpers create a schedule with a chosen starting counter and a fresh patient,
 * and build the appointment body. The tests show that each successful booking raises the counter
 * by one and that a schedule starting at 11 is refused as full. They also show that eleven of
 * twelve parallel bookings on an empty schedule succeed, and that a refused booking leaves the
 * counter unchanged. Rows that were booked or created to fill a schedule are deleted in finally
 * blocks.
 */
package com.zenbemex.avenida.magazine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CitaVacunacionTest : ApiTest() {

    private fun horario(contador: Int) =
        model("POST", "/horariosVacunacion/", mapOf("horario" to "09:00", "estadoId" to 2, "contador" to contador))["horarioId"]

    private fun paciente() = model("POST", "/pacientesVacunacion/",
        mapOf("nombre" to "Eva", "correo" to "eva@example.com", "telefono" to "555", "estadoId" to 2))["pacienteId"]

    private fun cita(pacienteId: Any?, horarioId: Any?) =
        mapOf("pacienteId" to pacienteId, "horarioId" to horarioId, "estadoId" to 2, "notas" to "primera dosis")

    /**
     * The cast fails unless getTotal's result comes back as a JSON integer.
     */
    private fun total() = ok("GET", "/citasVacunacion/getTotal")["result"] as Int

    @Test
    fun `booking raises the schedule's counter and the total`() {
        val horarioId = horario(3)
        val total = total()
        val cita = model("POST", "/citasVacunacion/", cita(paciente(), horarioId))
        val id = cita["citaId"]
        // The schedule started at 3, so one booking makes it 4.
        assertEquals(4, model("GET", "/horariosVacunacion/$horarioId")["contador"])
        assertEquals(total + 1, total())

        assertTrue(single<List<Map<String, Any?>>>(ok("GET", "/citasVacunacion/")).any { it["citaId"] == id })
        assertEquals(horarioId, model("GET", "/citasVacunacion/$id")["horarioId"])
        // The body is the returned model, so it carries citaId and the PUT updates this
        // appointment.
        ok("PUT", "/citasVacunacion/", cita + ("notas" to "segunda dosis"))
        assertEquals("segunda dosis", model("GET", "/citasVacunacion/$id")["notas"])
        assertEquals(true, ok("GET", "/citasVacunacion/exists/$id")["result"])
        ok("DELETE", "/citasVacunacion/$id")
        assertEquals(false, ok("GET", "/citasVacunacion/exists/$id")["result"])
        ok("DELETE", "/horariosVacunacion/$horarioId")
    }

    @Test
    fun `booking refuses unknown rows, a second appointment and full schedules`() {
        val horarioId = horario(0)
        val pacienteId = paciente()
        // Id 0 matches no schedule, so the booking is refused and the message names the missing
        // side; the next line does the same for the patient.
        assertEquals("error_not_exists: Horario", call("POST", "/citasVacunacion/", cita(pacienteId, 0))["message"])
        assertEquals("error_not_exists: Paciente", call("POST", "/citasVacunacion/", cita(0, horarioId))["message"])
        val citaId = model("POST", "/citasVacunacion/", cita(pacienteId, horarioId))["citaId"]
        // The same patient on the same schedule a second time answers -11.
        assertEquals(-11, code("POST", "/citasVacunacion/", cita(pacienteId, horarioId)))

        val otro = paciente()
        val lleno = horario(11)
        // A schedule whose counter already stands at 11 refuses a new patient as full.
        assertEquals("error::Sin Cupo Horario", call("POST", "/citasVacunacion/", cita(otro, lleno))["message"])
        val limite = horario(100)
        try {
            // Once a schedule with contador 100 exists, even horarioId, which holds one booking,
            // refuses another patient with the limit message, so this check looks beyond the
            // schedule being booked.
            assertEquals("error::Sin Cupo Limite", call("POST", "/citasVacunacion/", cita(otro, horarioId))["message"])
        } finally {
            // limite goes first, so its counter of 100 does not outlive the test.
            ok("DELETE", "/horariosVacunacion/$limite")
            ok("DELETE", "/horariosVacunacion/$lleno")
            ok("DELETE", "/citasVacunacion/$citaId")
            ok("DELETE", "/horariosVacunacion/$horarioId")
        }
    }

    @Test
    fun `simultaneous bookings each raise the counter once, and a failed one leaves it`() {
        val horarioId = horario(0)
        // An estadoId of 0 gives -2, and the counter stays at 0, so a failed booking does not
        // leave the counter raised.
        assertEquals(-2, code("POST", "/citasVacunacion/", cita(paciente(), horarioId) + ("estadoId" to 0)))
        assertEquals(0, model("GET", "/horariosVacunacion/$horarioId")["contador"])

        // All patients are created one after another before the race, so only the bookings run in
        // parallel.
        val pacientes = List(12) { paciente() }
        // HttpClient.send blocks its thread; on Dispatchers.IO the async calls run on separate
        // threads, whereas plain runBlocking would run them one at a time.
        val results = runBlocking(Dispatchers.IO) {
            pacientes.map { async { call("POST", "/citasVacunacion/", cita(it, horarioId)) } }.awaitAll()
        }
        // Keeps the citaId of each booking that answered 0; each response wraps one model.
        val citas = results.filter { it["code"] == 0 }.map { single<Map<String, Any?>>(it["response"] as Map<String, Any?>)["citaId"] }
        try {
            // Starting from 0, bookings raise the counter to 11, and the twelfth meets the
            // full-schedule case seen at 11, so exactly 11 succeed.
            assertEquals(11, citas.size)
            assertEquals(11, model("GET", "/horariosVacunacion/$horarioId")["contador"])
        } finally {
            citas.forEach { ok("DELETE", "/citasVacunacion/$it") }
            ok("DELETE", "/horariosVacunacion/$horarioId")
        }
    }
}
