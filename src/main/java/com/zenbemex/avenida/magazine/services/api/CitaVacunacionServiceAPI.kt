/*
 * Service contract for CitaVacunacion keyed by Int, taking every member from GenericServiceAPI and
 * declaring nothing else.
 */
package com.zenbemex.avenida.magazine.services.api

import com.zenbemex.avenida.magazine.commons.GenericServiceAPI
import com.zenbemex.avenida.magazine.models.entity.CitaVacunacion

interface CitaVacunacionServiceAPI: GenericServiceAPI<CitaVacunacion, Int>
