/*
 * Spring service for CitaVacunacion rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion
import com.zenbemex.avenida.magazine.repositories.CitaVacunacionRepository
import com.zenbemex.avenida.magazine.services.api.CitaVacunacionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class CitaVacunacionServiceImpl : GenericServiceImpl<CitaVacunacion, Int>(), CitaVacunacionServiceAPI {

    @Autowired
    private lateinit var repository: CitaVacunacionRepository

    /**
     * Returns the injected CitaVacunacionRepository; because the field is lateinit, reading it
     * before injection throws.
     */
    override fun getDao(): CrudRepository<CitaVacunacion, Int> {
        return repository
    }
}
