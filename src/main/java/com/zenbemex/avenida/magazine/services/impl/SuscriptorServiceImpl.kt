/*
 * Spring service for Suscriptor rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Suscriptor
import com.zenbemex.avenida.magazine.repositories.SuscriptorRepository
import com.zenbemex.avenida.magazine.services.api.SuscriptorServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class SuscriptorServiceImpl : GenericServiceImpl<Suscriptor, Int>(), SuscriptorServiceAPI {

    @Autowired
    private lateinit var repository: SuscriptorRepository

    /**
     * Returns the injected SuscriptorRepository; because the field is lateinit, reading it before
     * injection throws.
     */
    override fun getDao(): CrudRepository<Suscriptor, Int> {
        return repository
    }
}
