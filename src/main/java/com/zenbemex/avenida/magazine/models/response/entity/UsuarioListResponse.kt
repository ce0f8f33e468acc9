/*
 * Carries a list of Usuario entities, possibly empty, as a Response under the field usuarios.
 */
package com.zenbemex.avenida.magazine.models.response.entity

import com.zenbemex.avenida.magazine.models.api.Response
import com.zenbemex.avenida.magazine.models.entity.Usuario
import org.springframework.lang.NonNull

data class UsuarioListResponse(@NonNull val usuarios: List<Usuario>) : Response()
