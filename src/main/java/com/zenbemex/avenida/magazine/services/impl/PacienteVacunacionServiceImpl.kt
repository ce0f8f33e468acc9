/*
 * Spring service for PacienteVacunacion rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.PacienteVacunacion
import com.zenbemex.avenida.magazine.repositories.PacienteVacunacionRepository
import com.zenbemex.avenida.magazine.services.api.PacienteVacunacionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class PacienteVacunacionServiceImpl : GenericServiceImpl<PacienteVacunacion, Int>(), PacienteVacunacionServiceAPI {

    @Autowired
    private lateinit var repository: PacienteVacunacionRepository

    /**
     * Returns the injected PacienteVacunacionRepository; because the field is lateinit, reading it
     * before Spring's injection throws.
     */
    override fun getDao(): CrudRepository<PacienteVacunacion, Int> {
        return repository
    }
}
