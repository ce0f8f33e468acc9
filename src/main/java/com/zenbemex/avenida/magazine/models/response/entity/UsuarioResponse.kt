/*
 * Wraps one Usuario entity as a Response subtype, with data class equality based on it.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Usuario
import org.springframework.lang.NonNull

data class UsuarioResponse(@NonNull val usuario: Usuario) : Response()
