/*
 * Wraps one PacienteVacunacion entity as a Response subtype, with equals, hashCode and copy
 * generated from it.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.PacienteVacunacion
import org.springframework.lang.NonNull

data class PacienteVacunacionResponse(@NonNull val pacienteVacunacion: PacienteVacunacion) : Response()
