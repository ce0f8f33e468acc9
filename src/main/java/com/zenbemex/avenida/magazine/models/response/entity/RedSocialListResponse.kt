/*
 * Carries a list of RedSocial entities as a Response; the Kotlin type rejects a null list.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.RedSocial
import org.springframework.lang.NonNull

data class RedSocialListResponse(@NonNull val redesSociales: List<RedSocial>) : Response()
