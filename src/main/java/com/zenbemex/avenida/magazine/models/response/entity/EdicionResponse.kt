/*
 * Wraps one Edicion in a Response; a null edicion fails at construction, since the parameter type
 * is non-null.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Edicion
import org.springframework.lang.NonNull

data class EdicionResponse(
    @NonNull val edicion: Edicion
) : Response()
