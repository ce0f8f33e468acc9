/*
 * Service contract for Puesto keyed by Int, taking every member from GenericServiceAPI.
 */
package com.zenbemex.avenida.magazine.services.api

import com.zenbemex.avenida.magazine.commons.GenericServiceAPI
import com.zenbemex.avenida.magazine.models.entity.Puesto

interface PuestoServiceAPI: GenericServiceAPI<Puesto, Int>
