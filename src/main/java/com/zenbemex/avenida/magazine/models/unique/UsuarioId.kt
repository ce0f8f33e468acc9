/*
 * Wraps a single integer user id in a data class, so equality and hashing follow its number.
 */
package com.zenbemex.avenida.magazine.models.unique

data class UsuarioId(val usuarioId: Int)
