/*
 * Single-item counterpart of EstadoListResponse, wrapping one non-null Estado in a Response.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Estado
import org.springframework.lang.NonNull

data class EstadoResponse(
    @NonNull val estado: Estado
): Response()
