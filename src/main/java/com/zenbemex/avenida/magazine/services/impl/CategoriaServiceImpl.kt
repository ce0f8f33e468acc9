/*
 * Spring service for Categoria rows keyed by Int; it takes all its behaviour from
 * GenericServiceImpl and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Categoria
import com.zenbemex.avenida.magazine.repositories.CategoriaRepository
import com.zenbemex.avenida.magazine.services.api.CategoriaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class CategoriaServiceImpl : GenericServiceImpl<Categoria, Int>(), CategoriaServiceAPI {

    @Autowired
    private lateinit var repository: CategoriaRepository

    /**
     * Returns the injected CategoriaRepository; because the field is lateinit, reading it before
     * injection throws.
     */
    override fun getDao(): CrudRepository<Categoria, Int> {
        return repository
    }
}
