/*
 * Wraps a list of Categoria entities, possibly empty, as one Response payload with value equality.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Categoria
import org.springframework.lang.NonNull

data class CategoriaListResponse(
    @NonNull val categorias: List<Categoria>
) : Response()
