/*
 * Gives JPA create, read, update and delete access to RedSocial rows keyed by Int.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.entity.RedSocial
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

@Repository
interface RedSocialRepository: JpaRepository<RedSocial, Int>
