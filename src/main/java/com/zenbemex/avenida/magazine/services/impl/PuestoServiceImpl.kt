/*
 * Spring service for Puesto rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Puesto
import com.zenbemex.avenida.magazine.repositories.PuestoRepository
import com.zenbemex.avenida.magazine.services.api.PuestoServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class PuestoServiceImpl : GenericServiceImpl<Puesto, Int>(), PuestoServiceAPI {

    @Autowired
    private lateinit var repository: PuestoRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Puesto, Int> {
        return repository
    }
}
