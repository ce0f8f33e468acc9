/*
 * Carries a password and a hash string together as one Response payload.
 */
package com.zenbemex.avenida.magazine.models.response.auth

import com.zenbemex.avenida.magazine.models.api.Response
import org.springframework.lang.NonNull

data class HashResponse(
    @NonNull val password: String,
    @NonNull val hash: String
) : Response()
