/*
 * Serves the REST endpoints for vaccination appointments and passes each one to the appointment
 * service, with HandleHelper turning the outcome into a Result response. Any exception becomes a
 * connection-error response. Booking in insert links appointments to schedule slots inside one
 * transaction. It locks the schedule rows, checks that the slot and patient exist and refuses a
 * second appointment for the patient. It then checks a global cap on the summed slot counters and
 * a per-slot cap, and only then raises the slot counter and saves the appointment. getTotal
 * reports the same sum without locking, and enable and disable only change an appointment's state.
 */
package com.zenbemex.avenida.magazine.controllers

import com.zenbemex.avenida.magazine.helpers.HandleHelper
import com.zenbemex.avenida.magazine.models.api.Result
import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion
import com.zenbemex.avenida.magazine.models.entity.HorarioVacunacion
import com.zenbemex.avenida.magazine.models.response.custom.TotalResponse
import com.zenbemex.avenida.magazine.models.response.entity.CitaVacunacionListResponse
import com.zenbemex.avenida.magazine.models.unique.Id
import com.zenbemex.avenida.magazine.repositories.CitaVacunacionRepository
import com.zenbemex.avenida.magazine.repositories.HorarioVacunacionRepository
import com.zenbemex.avenida.magazine.services.api.CitaVacunacionServiceAPI
import com.zenbemex.avenida.magazine.services.api.HorarioVacunacionServiceAPI
import com.zenbemex.avenida.magazine.services.api.PacienteVacunacionServiceAPI
import com.zenbemex.avenida.magazine.utils.Definitions.EstadoDef
import com.zenbemex.avenida.magazine.utils.LogUtils
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.lang.NonNull
import org.springframework.transaction.annotation.Transactional
import org.springframework.transaction.interceptor.TransactionAspectSupport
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
@RequestMapping("/api/requests/citasVacunacion")
@CrossOrigin("*")
class CitaVacunacionController {

    @Autowired
    private lateinit var service: CitaVacunacionServiceAPI

    @Autowired
    private lateinit var horarioVacunacionService: HorarioVacunacionServiceAPI

    @Autowired
    private lateinit var pacienteVacunacionService: PacienteVacunacionServiceAPI

    /**
     * The repository is used directly for the existence check in update and the per-patient lookup
     * in insert, next to the service.
     */
    @Autowired
    private lateinit var repository: CitaVacunacionRepository

    /**
     * This is used only for the locking read that starts insert.
     */
    @Autowired
    private lateinit var horarioVacunacionRepository: HorarioVacunacionRepository

    @GetMapping("/")
    fun getAll(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result: List<CitaVacunacion>? = service.getAll()
            // A null list gives a generic error, while an empty list still gives 200 with no
            // entries.
            if (result != null) {
                // This calls the private list overload at the bottom of this class, not
                // HandleHelper's handleResult.
                handleResult(result)
            } else {
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: Int
    ): ResponseEntity<Result> {
        return try {
            val result: CitaVacunacion? = service.getModel(id)
            // A missing id gives the not-exists response instead of an error.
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
    @Transactional
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody citaVacunacion: CitaVacunacion
    ): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // Bookings wait here for each other, so each reads the counters the one before wrote
            val horarios = horarioVacunacionRepository.findAllForUpdate()
            // The slot is read after the lock is taken, so its contador matches the locked rows
            // summed below.
            val horario = horarioVacunacionService.getModel(citaVacunacion.horarioId) ?: return HandleHelper.handleNotExists("Horario")
            val paciente = pacienteVacunacionService.getModel(citaVacunacion.pacienteId) ?: return HandleHelper.handleNotExists("Paciente")

            // Any stored appointment for the patient blocks a new booking, whatever its estadoId.
            val cita: CitaVacunacion? = repository.findCitaVacunacionByPacienteId(paciente.pacienteId)
            if (cita != null) {
                return HandleHelper.handleExists()
            }

            // The global cap adds up every slot's counter. For example, counters 40, 35 and 24
            // give 99 and pass, but if the last counter is 25 the total is 100 and the request
            // gets "Sin Cupo Limite".
            var contadorTotal = 0
            horarios.forEach { contadorTotal += it.contador }
            LogUtils.print("Horario Total: $contadorTotal")

            // Returns for a missing slot or patient, an existing appointment or no capacity all
            // happen before any write, so the transaction ends with nothing changed.
            if (contadorTotal < 100) {
                LogUtils.print("Horario Contador: ${horario.contador}")
                // The check is `<= 10`, so a slot whose counter is 10 still accepts and moves to
                // 11. The next request then sees 11 and gets "Sin Cupo Horario".
                if (horario.contador <= 10) {
                    // The slot is rebuilt with its other fields copied and the counter raised by
                    // one. This runs before the appointment is saved, in the same transaction.
                    horarioVacunacionService.update(HorarioVacunacion(horario.horarioId, horario.horario, horario.estadoId, horario.contador + 1))
                    // The request's citaId is not passed on, so the new appointment is built only
                    // from the patient, slot, state and notes.
                    val model = CitaVacunacion(citaVacunacion.pacienteId, citaVacunacion.horarioId, citaVacunacion.estadoId, citaVacunacion.notas)
                    val result: CitaVacunacion = service.insert(model)
                    return HandleHelper.handleResult(result)
                } else {
                    return HandleHelper.handleError("Sin Cupo Horario")
                }
            } else {
                return HandleHelper.handleError("Sin Cupo Limite")
            }
        } catch (ex: Exception) {
            // An appointment that is not stored leaves the counter as it was
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly()
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping("/")
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody citaVacunacion: CitaVacunacion
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Unlike update, replace does not check that citaId exists before calling the service.
            val model = CitaVacunacion(
                citaVacunacion.citaId,
                citaVacunacion.pacienteId,
                citaVacunacion.horarioId,
                citaVacunacion.estadoId,
                citaVacunacion.notas
            )
            val result: CitaVacunacion = service.replace(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(
        @RequestHeader headers: Map<String, String>,
        @RequestBody citaVacunacion: CitaVacunacion
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // A citaId that is not stored gives the not-exists response, and the service update is
            // skipped.
            if (repository.existsById(citaVacunacion.citaId)) {
                val model = CitaVacunacion(
                    citaVacunacion.citaId,
                    citaVacunacion.pacienteId,
                    citaVacunacion.horarioId,
                    citaVacunacion.estadoId,
                    citaVacunacion.notas
                )
                val result: CitaVacunacion = service.update(model)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Existence is checked through the service before deleting, so an unknown id gives
            // not-exists instead of a service error.
            if (service.getModel(id) != null) {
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
    fun delete(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/enable")
    fun enable(
        @RequestHeader headers: Map<String, String>,
        @RequestBody id: Id
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()

            // The appointment is loaded, its state is changed in place and the whole model is
            // written back, so its other fields stay as stored.
            model.estadoId = EstadoDef.ACTIVADO
            val result: CitaVacunacion = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/disable")
    fun disable(
        @RequestHeader headers: Map<String, String>,
        @RequestBody id: Id
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val model = service.getModel(id.id) ?: return HandleHelper.handleNotExists()

            // Same flow as enable, but the state is set to PENDIENTE_ACTIVAR.
            model.estadoId = EstadoDef.PENDIENTE_ACTIVAR
            val result: CitaVacunacion = service.update(model)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result: Boolean = service.exists(id)
            // The boolean from the service is wrapped as a result, so an unknown id is still a
            // normal response carrying false.
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/getTotal")
    fun getTotal(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // This sums the same counters as the cap check in insert, without the lock, so it can
            // be outdated by a booking in progress. A null list gives not-exists, while an empty
            // one gives a total of 0.
            val horarios = horarioVacunacionService.getAll() ?: return HandleHelper.handleNotExists()

            var contadorTotal = 0
            horarios.forEach { contadorTotal += it.contador }
            HandleHelper.handleResult(TotalResponse(contadorTotal))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in CitaVacunacionListResponse inside a Result with 200 OK, and is used only
     * by getAll.
     */
    private fun handleResult(@NonNull list: List<CitaVacunacion>): ResponseEntity<Result> {
        val response = CitaVacunacionListResponse(list)
        val result = Result(response)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
