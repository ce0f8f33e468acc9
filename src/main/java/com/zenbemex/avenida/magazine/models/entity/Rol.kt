/*
 * Maps the CatRoles catalog table, pairing a generated rolId with the role name. Building from the
 * name alone passes 0 as the id until the database assigns one. Equality rests on rolId and
 * proxy-aware class checks, with a constant class-based hash.
 */
package com.zenbemex.avenida.magazine.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "CatRoles")
data class Rol(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "RolID")
    @NonNull
    val rolId: Int,

    @Column(name = "Rol")
    @NonNull
    val rol: String
) {
    constructor(@NonNull rol: String): this(0, rol)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) !=
            Hibernate.getClass(other)) return false
        other as Rol

        return rolId == other.rolId
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "${this::class.simpleName}: (rolId = $rolId" +
            ", rol = $rol" +
            ")"
}
