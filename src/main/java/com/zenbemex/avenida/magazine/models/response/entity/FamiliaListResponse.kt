/*
 * Carries Familia entries in familias as a Response; the list may be empty but not null.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Familia
import org.springframework.lang.NonNull

data class FamiliaListResponse (
    @NonNull val familias: List<Familia>
) : Response()
