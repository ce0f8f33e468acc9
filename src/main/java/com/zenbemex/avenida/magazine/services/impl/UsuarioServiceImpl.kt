/*
 * Spring service for Usuario rows keyed by Int; it takes all its behaviour from GenericServiceImpl
 * and adds only the repository that Spring injects into it.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.entity.Usuario
import com.zenbemex.avenida.magazine.repositories.UsuarioRepository
import com.zenbemex.avenida.magazine.services.api.UsuarioServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
class UsuarioServiceImpl : GenericServiceImpl<Usuario, Int>(), UsuarioServiceAPI {

    @Autowired
    private lateinit var repository: UsuarioRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<Usuario, Int> {
        return repository
    }
}
