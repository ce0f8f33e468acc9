/*
 * Wraps exactly one Categoria entity as a Response payload, typed non-null in Kotlin.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Categoria
import org.springframework.lang.NonNull

data class CategoriaResponse(
    @NonNull val categoria: Categoria
) : Response()
