/*
 * Single-item counterpart of NewsletterListResponse, wrapping one Newsletter in a Response;
 * passing null fails at construction.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Newsletter
import org.springframework.lang.NonNull

data class NewsletterResponse(
    @NonNull val newsletter: Newsletter
) : Response()
