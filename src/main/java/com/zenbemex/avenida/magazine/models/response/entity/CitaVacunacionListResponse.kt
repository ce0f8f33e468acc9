/*
 * Wraps a list of CitaVacunacion entities, possibly empty, as one Response payload with value
 * equality.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion
import org.springframework.lang.NonNull

data class CitaVacunacionListResponse(
    @NonNull val citasVacunacion: List<CitaVacunacion>
) : Response()
