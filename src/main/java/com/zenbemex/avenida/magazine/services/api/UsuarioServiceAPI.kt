/*
 * Service contract for Usuario keyed by Int, taking every member from GenericServiceAPI.
 */
package com.zenbemex.avenida.magazine.services.api

import com.zenbemex.avenida.magazine.commons.GenericServiceAPI
import com.zenbemex.avenida.magazine.models.entity.Usuario

interface UsuarioServiceAPI: GenericServiceAPI<Usuario, Int>
