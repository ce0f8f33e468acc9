/*
 * Maps rows that link an EquipoID to a RedSocialID, with a state and a URL, keyed by both IDs
 * through RelEquipoRedSocialId. The integer columns are written on insert and update, while
 * redSocial and estado are read-only views of the same columns that the provider fills on load.
 * Equality follows the composite key only.
 */
package com.zenbemex.avenida.magazine.models.join

import com.zenbemex.avenida.magazine.models.entity.Estado
import com.zenbemex.avenida.magazine.models.entity.RedSocial
import com.zenbemex.avenida.magazine.models.id.RelEquipoRedSocialId

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.IdClass
import javax.persistence.JoinColumn
import javax.persistence.OneToOne
import javax.persistence.Table

import org.hibernate.Hibernate
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

@Entity
@Table(name = "RelEquipoRedSocial")
@IdClass(RelEquipoRedSocialId::class)
data class RelEquipoRedSocial(@NonNull
                              @Id
                              @Column(name = "EquipoID")
                              val equipoId: Int,

                              @NonNull
                              @Id
                              @Column(name = "RedSocialID")
                              val redSocialId: Int,

                              @Nullable
                              @OneToOne
                              @JoinColumn(name = "RedSocialID", insertable = false, updatable = false)
                              val redSocial: RedSocial?,

                              @NonNull
                              @Column(name = "EstadoID")
                              val estadoId: Int,

                              @Nullable
                              @OneToOne
                              @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
                              val estado: Estado?,

                              @Nullable
                              @Column(name = "URL")
                              val url: String) {
    /**
     * Builds a row for saving from raw IDs and leaves both associations null, because they cannot
     * write their columns.
     */
    constructor(@NonNull equipoId: Int, @NonNull redSocialId: Int, @NonNull estadoId: Int, @Nullable url: String) :
            this(equipoId, redSocialId, null, estadoId, null, url)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Proxy classes are unwrapped before the types are compared, so lazily loaded instances
        // still match.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as RelEquipoRedSocial

        return (equipoId == other.equipoId && redSocialId == other.redSocialId)
    }

    override fun hashCode(): Int {
        // The hash ignores the key so it stays stable, which puts every instance in the same hash
        // bucket.
        return javaClass.hashCode()
    }

    /**
     * Embeds the toString output of the associated RedSocial and Estado when they are loaded, and
     * prints null for them otherwise.
     */
    override fun toString() = this::class.simpleName + ": (equipoId = $equipoId, redSocialId = $redSocialId, redSocial = $redSocial, " +
            "estadoId = $estadoId, estado = $estado, url = $url)"
}
