/*
 * Spring service for HorarioVacunacion rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.HorarioVacunacion
import com.zenbemex.avenida.magazine.repositories.HorarioVacunacionRepository
import com.zenbemex.avenida.magazine.services.api.HorarioVacunacionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class HorarioVacunacionServiceImpl : GenericServiceImpl<HorarioVacunacion, Int>(), HorarioVacunacionServiceAPI {

    @Autowired
    private lateinit var repository: HorarioVacunacionRepository

    /**
     * Returns the injected HorarioVacunacionRepository; because the field is lateinit, reading it
     * before Spring's injection throws.
     */
    override fun getDao(): CrudRepository<HorarioVacunacion, Int> {
        return repository
    }
}
