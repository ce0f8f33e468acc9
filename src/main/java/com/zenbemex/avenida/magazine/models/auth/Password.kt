/*
 * Wraps a single password string as its own value object.
 */
package com.zenbemex.avenida.magazine.models.auth

data class Password(
    val password: String
)
