/*
 * Single-item counterpart of FamiliaListResponse, wrapping one non-null Familia in a Response.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Familia
import org.springframework.lang.NonNull

data class FamiliaResponse(
    @NonNull val familia: Familia
) : Response()
