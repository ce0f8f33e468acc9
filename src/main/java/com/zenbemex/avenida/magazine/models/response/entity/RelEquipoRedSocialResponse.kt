/*
 * Wraps one RelEquipoRedSocial join record, not a plain entity, as a Response under the field
 * relation.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial
import org.springframework.lang.NonNull

data class RelEquipoRedSocialResponse(@NonNull val relation: RelEquipoRedSocial) : Response()
