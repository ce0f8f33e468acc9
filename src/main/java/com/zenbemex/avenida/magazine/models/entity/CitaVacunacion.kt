/*
 * Maps a vaccination appointment row that ties a patient, a time slot and a status together, with
 * free-text notes. Each of PacienteID, HorarioID and EstadoID is mapped twice: the int field is
 * what gets written, and the matching relation over the same column is read-only and filled only
 * when the entity is loaded. Both shorter constructors leave all three relations null, so callers
 * work with ids alone.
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

/**
 * citaId comes from a database identity column, so the value given when creating an appointment is
 * replaced on insert.
 */
@Entity(name = "CitasVacunacion")
data class CitaVacunacion(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CitaID")
    @NonNull
    val citaId: Int,
    @Column(name = "PacienteID")
    @NonNull
    val pacienteId: Int,
    @OneToOne
    @JoinColumn(name = "PacienteID", insertable = false, updatable = false)
    @Nullable
    val paciente: PacienteVacunacion?,
    @Column(name = "HorarioID")
    @NonNull
    val horarioId: Int,
    @OneToOne
    @JoinColumn(name = "HorarioID", insertable = false, updatable = false)
    @Nullable
    val horario: HorarioVacunacion?,
    @Column(name = "EstadoID")
    @NonNull
    var estadoId: Int,
    @OneToOne
    @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
    @Nullable
    val estado: Estado?,
    @Column(name = "Notas")
    @NonNull
    val notas: String
) {
    constructor(@NonNull citaId: Int, @NonNull pacienteId: Int, @NonNull horarioId: Int, @NonNull estadoId: Int,
                @NonNull notas: String):
            this(citaId, pacienteId, null, horarioId, null, estadoId, null, notas)

    /**
     * For new appointments: passes citaId 0 and nulls for the patient, slot and status relations.
     */
    constructor(@NonNull pacienteId: Int, @NonNull horarioId: Int, @NonNull estadoId: Int, @NonNull notas: String):
            this(0, pacienteId, null, horarioId, null, estadoId, null, notas)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hibernate.getClass unwraps proxies, so a lazily fetched appointment still matches its
        // loaded copy.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as CitaVacunacion

        return citaId == other.citaId
    }

    /**
     * A per-class constant hash keeps set membership stable when citaId changes from 0 to its
     * generated value.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Omits the paciente and horario relations and prints only their ids.
     */
    override fun toString(): String {
        return this::class.simpleName + ": (citaId = $citaId, pacienteId = $pacienteId, horarioId = $horarioId, " +
                "estadoId = $estadoId, estado = $estado, notas = $notas)"
    }
}
