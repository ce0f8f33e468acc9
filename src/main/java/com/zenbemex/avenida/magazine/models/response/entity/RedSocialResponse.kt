/*
 * Wraps one RedSocial entity as a Response, generating equals, hashCode and copy from it.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.RedSocial
import org.springframework.lang.NonNull

data class RedSocialResponse(@NonNull val redSocial: RedSocial) : Response()
