/*
 * Holds a usuarioId together with the old and new password strings.
 */
package com.zenbemex.avenida.magazine.models.auth

data class ChangePassword(
    val usuarioId: Int,
    val oldPassword: String,
    val newPassword: String
)
