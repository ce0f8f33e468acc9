/*
 * Pairs one Equipo with a list of RelEquipoRedSocial rows in a single Response payload; the list
 * may be empty.
 */
package com.zenbemex.avenida.magazine.models.response.custom

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Equipo
import com.zenbemex.avenida.magazine.models.join.RelEquipoRedSocial
import org.springframework.lang.NonNull

data class RelERSResponse(
    @NonNull val equipo: Equipo,
    @NonNull val redesSociales: List<RelEquipoRedSocial>
) : Response()
