/*
 * Spring service for Estado rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Estado
import com.zenbemex.avenida.magazine.repositories.EstadoRepository
import com.zenbemex.avenida.magazine.services.api.EstadoServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class EstadoServiceImpl : GenericServiceImpl<Estado, Int>(), EstadoServiceAPI {

    @Autowired
    private lateinit var repository: EstadoRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Estado, Int> {
        return repository
    }
}
