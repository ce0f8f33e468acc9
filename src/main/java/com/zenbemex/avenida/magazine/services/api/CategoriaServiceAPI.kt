/*
 * Service contract for Categoria keyed by Int, taking every member from GenericServiceAPI.
 */
package com.zenbemex.avenida.magazine.services.api

import com.zenbemex.avenida.magazine.commons.GenericServiceAPI
import com.zenbemex.avenida.magazine.models.entity.Categoria

interface CategoriaServiceAPI: GenericServiceAPI<Categoria, Int>
