/*
 * Wraps a single Puesto entity in a Response subtype whose generated equality compares it.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Puesto
import org.springframework.lang.NonNull

data class PuestoResponse(@NonNull val puesto: Puesto) : Response()
