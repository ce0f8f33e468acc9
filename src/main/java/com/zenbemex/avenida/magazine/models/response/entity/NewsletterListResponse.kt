/*
 * Carries Newsletter entries in newsletters as a Response; the list may be empty but never null.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Newsletter
import org.springframework.lang.NonNull

data class NewsletterListResponse(
    @NonNull val newsletters: List<Newsletter>
) : Response()
