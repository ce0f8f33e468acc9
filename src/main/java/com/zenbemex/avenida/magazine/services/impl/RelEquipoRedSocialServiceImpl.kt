/*
 * Spring service for RelEquipoRedSocial join rows; it takes all its behaviour from
 * GenericServiceImpl and adds only the injected repository.
 */
package com.zenbemex.avenida.magazine.services.impl

import com.zenbemex.avenida.magazine.commons.GenericServiceImpl
import com.zenbemex.avenida.magazine.models.id.RelEquipoRedSocialId
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial
import com.zenbemex.avenida.magazine.repositories.RelEquipoRedSocialRepository
import com.zenbemex.avenida.magazine.services.api.RelEquipoRedSocialServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

/**
 * Unlike the other services, the key type is the composite RelEquipoRedSocialId rather than Int,
 * so lookups and deletes through the base need both parts of the key.
 */
@Service
class RelEquipoRedSocialServiceImpl : GenericServiceImpl<RelEquipoRedSocial, RelEquipoRedSocialId>(), RelEquipoRedSocialServiceAPI {

    @Autowired
    private lateinit var repository: RelEquipoRedSocialRepository

    /**
     * Returns the injected repository; because the field is lateinit, reading it before injection
     * throws.
     */
    override fun getDao(): CrudRepository<RelEquipoRedSocial, RelEquipoRedSocialId> {
        return repository
    }
}
