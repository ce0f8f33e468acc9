/*
 * Carries a list of Rol entities as a Response under the field roles.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Rol
import org.springframework.lang.NonNull

data class RolListResponse(@NonNull val roles: List<Rol>) : Response()
