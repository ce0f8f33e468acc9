/*
 * Composite key class for RelEquipoRedSocial that pairs EquipoID with RedSocialID. Its property
 * names match that entity's @Id fields, as @IdClass requires, and it is Serializable, as JPA
 * requires of key classes.
 */
package com.zenbemex.avenida.magazine.models.id

import java.io.Serializable

import javax.persistence.Column
import javax.persistence.Embeddable

import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Embeddable
data class RelEquipoRedSocialId(@NonNull
                                @Column(name = "EquipoID")
                                val equipoId: Int,

                                @NonNull
                                @Column(name = "RedSocialID")
                                val redSocialId: Int) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as RelEquipoRedSocialId

        // Two keys are equal only when both parts match.
        return (equipoId == other.equipoId && redSocialId == other.redSocialId)
    }

    override fun hashCode(): Int {
        // The hash is constant per class, so equal keys always share a hash.
        return javaClass.hashCode()
    }

    override fun toString() = this::class.simpleName + ": (equipoId = $equipoId, redSocialId = $redSocialId)"
}
