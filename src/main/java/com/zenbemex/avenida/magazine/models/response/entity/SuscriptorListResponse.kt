/*
 * Carries a list of Suscriptor entities, possibly empty, as a Response under the field
 * suscriptores.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Suscriptor
import org.springframework.lang.NonNull

data class SuscriptorListResponse(@NonNull val suscriptores: List<Suscriptor>) : Response()
