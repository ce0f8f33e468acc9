/*
 * Service contract for team–social-network link rows, keyed by the composite RelEquipoRedSocialId
 * instead of Int, taking every member from GenericServiceAPI.
 */
package com.zenbemex.avenida.magazine.services.api

import com.zenbemex.avenida.magazine.commons.GenericServiceAPI
import com.zenbemex.avenida.magazine.models.id.RelEquipoRedSocialId
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial

interface RelEquipoRedSocialServiceAPI: GenericServiceAPI<RelEquipoRedSocial, RelEquipoRedSocialId>
