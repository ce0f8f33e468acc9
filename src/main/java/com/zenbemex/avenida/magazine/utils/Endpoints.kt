/*
 * Builds the server's request paths as compile-time strings: relative route fragments, resource
 * base URLs under one shared prefix, and one absolute external address.
 */
package com.zenbemex.avenida.magazine.utils

class Endpoints {
    companion object {
        /**
         * Kept private, so callers see it only through the composed URLs. Being const lets the
         * templates below stay const.
         */
        private const val BASE_PATH = "/api/requests"
        const val ROOT_PATH = "/"
        /**
         * Segments in braces are path-variable placeholders filled per request, not literal text.
         */
        const val ROOT_ID_PATH = "/{id}"
        const val ROOT_EXISTS_ID_PATH = "/exists/{id}"
        const val ROOT_ENABLE_PATH = "/enable"
        const val ROOT_DISABLE_PATH = "/disable"
        const val AUTH_LOGIN_PATH = "/login"
        const val AUTH_LOGOUT_PATH = "/logout"
        const val AUTH_ENCRYPT_PATH = "/encrypt"
        const val AUTH_DECRYPT_PATH = "/decrypt"
        const val AUTH_CHANGE_PASSWORD_PATH = "/changePassword"
        const val GET_TOTAL_PATH = "/getTotal"

        /**
         * Each base URL is the prefix plus a resource segment, so authUrl is "/api/requests/auth".
         */
        const val authUrl = "$BASE_PATH/auth"
        const val blogUrl = "$BASE_PATH/blog"
        const val categoriaUrl = "$BASE_PATH/categorias"
        const val citaVacunacionUrl = "$BASE_PATH/citasVacunacion"
        const val edicionUrl = "$BASE_PATH/ediciones"
        const val equipoUrl = "$BASE_PATH/equipo"
        const val estadoUrl = "$BASE_PATH/estados"
        const val familiaUrl = "$BASE_PATH/familias"
        const val horarioVacunacionUrl = "$BASE_PATH/horariosVacunacion"
        const val newsletterUrl = "$BASE_PATH/newsletters"
        const val pacienteVacunacionUrl = "$BASE_PATH/pacientesVacunacion"
        const val puestoUrl = "$BASE_PATH/puestos"
        const val redSocialUrl = "$BASE_PATH/redesSociales"
        const val rolUrl = "$BASE_PATH/roles"
        const val suscriptorUrl = "$BASE_PATH/suscriptores"
        const val usuarioUrl = "$BASE_PATH/usuarios"

        const val relEquipoRedSocialUrl = "$BASE_PATH/relation/ers"
        /**
         * Unlike the others, this is an absolute address and does not start with BASE_PATH.
         */
        const val AVENIDA_MAGAZINE_URL = "https://news-portal.example"
    }
}
