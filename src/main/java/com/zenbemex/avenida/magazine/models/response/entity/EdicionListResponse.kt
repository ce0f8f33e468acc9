/*
 * Wraps a list of Edicion entities, possibly empty, as one Response payload with value equality.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Edicion
import org.springframework.lang.NonNull

data class EdicionListResponse(
    @NonNull val ediciones: List<Edicion>
) : Response()
