/*
 * Spring service for Edicion rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Edicion
import com.zenbemex.avenida.magazine.repositories.EdicionRepository
import com.zenbemex.avenida.magazine.services.api.EdicionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class EdicionServiceImpl : GenericServiceImpl<Edicion, Int>(), EdicionServiceAPI {

    @Autowired
    private lateinit var repository: EdicionRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Edicion, Int> {
        return repository
    }
}
