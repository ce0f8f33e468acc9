/*
 * Gives JPA access to team–social-network link rows keyed by the composite RelEquipoRedSocialId,
 * plus a per-team listing.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.id.RelEquipoRedSocialId
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

@Repository
interface RelEquipoRedSocialRepository: JpaRepository<RelEquipoRedSocial, RelEquipoRedSocialId> {

    /**
     * Spring Data derives this from the name: it returns one team's links sorted ascending by
     * social network id, and an empty list rather than null when there are none.
     */
    fun findAllByEquipoIdOrderByRedSocialId(equipoId: Int): List<RelEquipoRedSocial>?

}
