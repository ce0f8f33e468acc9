/*
 * An equipo entry whose rol and estado texts may be null, though their ids may not, plus its
 * RedSocialUrl list.
 */
package com.zenbemex.avenida.magazine.models.custom

data class EquipoItem(
    val equipoId: Int,
    val nombre: String,
    val imagen: String,
    val rolId: Int,
    val rol: String?,
    val estadoId: Int,
    val estado: String?,
    val redesSociales: List<RedSocialUrl>
)
