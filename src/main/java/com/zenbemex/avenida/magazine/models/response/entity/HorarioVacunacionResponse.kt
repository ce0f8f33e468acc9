/*
 * Single-item counterpart of HorarioVacunacionListResponse: one HorarioVacunacion in a Response,
 * with null rejected because the type is non-null.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.HorarioVacunacion
import org.springframework.lang.NonNull

data class HorarioVacunacionResponse(
    @NonNull val horarioVacunacion: HorarioVacunacion
) : Response()
