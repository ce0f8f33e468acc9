/*
 * Spring service for Newsletter rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Newsletter
import com.zenbemex.avenida.magazine.repositories.NewsletterRepository
import com.zenbemex.avenida.magazine.services.api.NewsletterServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class NewsletterServiceImpl : GenericServiceImpl<Newsletter, Int>(), NewsletterServiceAPI {

    @Autowired
    private lateinit var repository: NewsletterRepository

    /**
     * Returns the injected NewsletterRepository; because the field is lateinit, reading it before
     * injection throws.
     */
    override fun getDao(): CrudRepository<Newsletter, Int> {
        return repository
    }
}
