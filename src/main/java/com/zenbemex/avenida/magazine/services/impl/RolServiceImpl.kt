/*
 * Spring service for Rol rows keyed by Int; it takes all its behaviour from GenericServiceImpl and
 * adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Rol
import com.zenbemex.avenida.magazine.repositories.RolRepository
import com.zenbemex.avenida.magazine.services.api.RolServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class RolServiceImpl : GenericServiceImpl<Rol, Int>(), RolServiceAPI {

    @Autowired
    private lateinit var repository: RolRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Rol, Int> {
        return repository
    }
}
