/*
 * Carries Estado entries in estados as a Response; empty lists are valid, null is not.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Estado
import org.springframework.lang.NonNull

data class EstadoListResponse (
   @NonNull val estados: List<Estado>
) : Response()
