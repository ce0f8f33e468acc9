/*
 * Wraps one Rol entity as a Response subtype with generated data class members.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Rol
import org.springframework.lang.NonNull

data class RolResponse(@NonNull val rol: Rol) : Response()
