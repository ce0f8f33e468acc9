/*
 * Wraps exactly one CitaVacunacion entity as a Response payload; the data class compares instances
 * by value.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion
import org.springframework.lang.NonNull

data class CitaVacunacionResponse(
    @NonNull val citaVacunacion: CitaVacunacion
) : Response()
