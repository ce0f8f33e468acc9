/*
 * Spring service for RedSocial rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.RedSocial
import com.zenbemex.avenida.magazine.repositories.RedSocialRepository
import com.zenbemex.avenida.magazine.services.api.RedSocialServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class RedSocialServiceImpl : GenericServiceImpl<RedSocial, Int>(), RedSocialServiceAPI {

    @Autowired
    private lateinit var repository: RedSocialRepository

    /**
     * Returns the injected RedSocialRepository; because the field is lateinit, reading it before
     * injection throws.
     */
    override fun getDao(): CrudRepository<RedSocial, Int> {
        return repository
    }
}
