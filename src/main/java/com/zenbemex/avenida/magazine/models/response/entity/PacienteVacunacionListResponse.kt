/*
 * Carries PacienteVacunacion entries in pacientesVacunacion as a Response; an empty list is valid,
 * a null list fails at construction.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.PacienteVacunacion
import org.springframework.lang.NonNull

data class PacienteVacunacionListResponse (
    @NonNull val pacientesVacunacion: List<PacienteVacunacion>
) : Response()
