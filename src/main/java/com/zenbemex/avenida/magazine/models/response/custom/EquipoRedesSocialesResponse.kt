/*
 * Wraps a list of EquipoItem entries as one Response payload; an empty list is allowed.
 */
package com.zenbemex.avenida.magazine.models.response.custom

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.custom.EquipoItem
import org.springframework.lang.NonNull

data class EquipoRedesSocialesResponse(
    @NonNull val items: List<EquipoItem>
) : Response()
