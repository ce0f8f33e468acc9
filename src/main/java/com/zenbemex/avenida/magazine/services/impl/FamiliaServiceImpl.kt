/*
 * Spring service for Familia rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Familia
import com.zenbemex.avenida.magazine.repositories.FamiliaRepository
import com.zenbemex.avenida.magazine.services.api.FamiliaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class FamiliaServiceImpl : GenericServiceImpl<Familia, Int>(), FamiliaServiceAPI {

    @Autowired
    private lateinit var repository: FamiliaRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Familia, Int> {
        return repository
    }
}
