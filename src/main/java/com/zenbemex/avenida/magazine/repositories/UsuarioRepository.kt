/*
 * Gives JPA access to Usuario rows keyed by Int, plus a lookup by email field.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.entity.Usuario
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

@Repository
interface UsuarioRepository: JpaRepository<Usuario, Int> {

    /**
     * Spring Data derives this from the name, returning null when no user has that correo and
     * throwing if several do.
     */
    fun getUsuarioByCorreo(correo: String): Usuario?

}
