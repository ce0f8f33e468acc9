/*
 * Wraps a single Boolean outcome as a Response payload with value equality.
 */
package com.zenbemex.avenida.magazine.models.response.custom

import com.zenbemex.avenida.magazine.models.api.Response
import org.springframework.lang.NonNull

data class BoolResponse(
    @NonNull val result: Boolean
) : Response()
