/*
 * Spring service for Blog rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Blog
import com.zenbemex.avenida.magazine.repositories.BlogRepository
import com.zenbemex.avenida.magazine.services.api.BlogServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class BlogServiceImpl : GenericServiceImpl<Blog, Int>(), BlogServiceAPI {

    @Autowired
    private lateinit var repository: BlogRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Blog, Int> {
        return repository
    }
}
