/*
 * Holds the correo and password strings that together make up a login.
 */
package com.zenbemex.avenida.magazine.models.auth

data class Login(
    val correo: String,
    val password: String
)
