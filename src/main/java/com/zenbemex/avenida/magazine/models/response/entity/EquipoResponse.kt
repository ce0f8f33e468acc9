/*
 * Single-item counterpart of EquipoListResponse, wrapping one non-null Equipo in a Response.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Equipo
import org.springframework.lang.NonNull

data class EquipoResponse(
    @NonNull val equipo: Equipo
) : Response()
