/*
 * Wraps exactly one Blog entity as a Response payload, typed non-null in Kotlin.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Blog
import org.springframework.lang.NonNull

data class BlogResponse(
    @NonNull val blog: Blog
) : Response()
