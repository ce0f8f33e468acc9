/*
 * Gives JPA access to CitaVacunacion rows keyed by Int, plus a lookup by patient id.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

@Repository
interface CitaVacunacionRepository: JpaRepository<CitaVacunacion, Int> {

    /**
     * Spring Data builds this query from the method name, returns null when nothing matches and
     * throws if more than one row matches.
     */
    fun findCitaVacunacionByPacienteId(pacienteId: Int): CitaVacunacion?

}
