/*
 * Maps one row of the HorariosVacunacion table to a JPA entity. The entity holds a schedule text,
 * a counter and a state. The state is stored twice: as the raw EstadoID column, and as a read-only
 * Estado association joined on that same column. Callers set the state through estadoId, and the
 * persistence provider fills estado when it loads a row.
 */
package com.zenbemex.avenida.magazine.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.OneToOne
import org.hibernate.Hibernate
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

@Entity(name = "HorariosVacunacion")
data class HorarioVacunacion(
    @Id
    @Column(name = "HorarioID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @NonNull
    val horarioId: Int,

    @Column(name = "Horario")
    @NonNull
    val horario: String,

    @Column(name = "EstadoID")
    @NonNull
    var estadoId: Int,

    @OneToOne
    @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
    @Nullable
    val estado: Estado?,

    @Column(name = "Contador")
    @NonNull
    val contador: Int,
) {
    /**
     * Leaves estado null. The association's join column is not insertable or updatable, so
     * estadoId alone decides the stored state.
     */
    constructor(@NonNull horarioId: Int, @NonNull horario: String, @NonNull estadoId: Int, @NonNull contador: Int)
            : this(horarioId, horario, estadoId, null, contador)

    /**
     * Passes 0 as the id for rows not yet saved. Under IDENTITY generation the database assigns
     * the real key on insert.
     */
    constructor(@NonNull horario: String, @NonNull estadoId: Int, @NonNull contador: Int)
            : this(0, horario, estadoId, null, contador)

    // Entities are compared by identifier, looking through Hibernate proxies
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hibernate.getClass unwraps a lazy proxy to its entity class, so a proxy and a loaded
        // instance of the same row compare equal.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as HorarioVacunacion

        return horarioId == other.horarioId
    }

    /**
     * Returns the same hash for every instance of the class, so the hash stays fixed when the
     * generated id is set after persisting. Equals still tells entities apart by id.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return this::class.simpleName + ": (horarioId = $horarioId, horario = $horario, estadoId = $estadoId, " +
                "estado = $estado, contador = $contador)"
    }
}
