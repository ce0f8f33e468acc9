/*
 * Gives JPA create, read, update and delete access to Edicion rows keyed by Int.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.entity.Edicion
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

@Repository
interface EdicionRepository: JpaRepository<Edicion, Int>
