/*
 * Wraps one Suscriptor entity as a Response; both Kotlin typing and @NonNull mark it non-null.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Suscriptor
import org.springframework.lang.NonNull

data class SuscriptorResponse(@NonNull val suscriptor: Suscriptor) : Response()
