/*
 * Wraps a single hash string as its own value object.
 */
package com.zenbemex.avenida.magazine.models.auth

data class Hash(
    val hash: String
)
