/*
 * Wraps a list of Blog entities, possibly empty, as one Response payload.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Blog
import org.springframework.lang.NonNull

data class BlogListResponse(
    @NonNull val blogs: List<Blog>
) : Response()
