/*
 * Carries Equipo entries as a Response; an empty list is allowed, while a null list is rejected.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Equipo
import org.springframework.lang.NonNull

data class EquipoListResponse (
    @NonNull val equipo: List<Equipo>
) : Response()
