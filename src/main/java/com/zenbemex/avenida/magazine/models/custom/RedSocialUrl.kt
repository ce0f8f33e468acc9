/*
 * Pairs a redSocialId and its redSocial name with one url string.
 */
package com.zenbemex.avenida.magazine.models.custom

data class RedSocialUrl(
    val redSocialId: Int,
    val redSocial: String,
    val url: String
)
