/*
 * Carries HorarioVacunacion entries in horariosVacunacion as a Response; empty is valid, null is
 * rejected at construction.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.HorarioVacunacion
import org.springframework.lang.NonNull

data class HorarioVacunacionListResponse(
    @NonNull val horariosVacunacion: List<HorarioVacunacion>
) : Response()
