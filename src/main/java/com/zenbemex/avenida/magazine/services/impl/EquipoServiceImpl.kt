/*
 * Spring service for Equipo rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Equipo
import com.zenbemex.avenida.magazine.repositories.EquipoRepository
import com.zenbemex.avenida.magazine.services.api.EquipoServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class EquipoServiceImpl : GenericServiceImpl<Equipo, Int>(), EquipoServiceAPI {

    @Autowired
    private lateinit var repository: EquipoRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Equipo, Int> {
        return repository
    }
}
