/*
 * Gives JPA create, read, update and delete access to Suscriptor rows keyed by Int, with no
 * queries of its own.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.entity.Suscriptor
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

@Repository
interface SuscriptorRepository: JpaRepository<Suscriptor, Int>
