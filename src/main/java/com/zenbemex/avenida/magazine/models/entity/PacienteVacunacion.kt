/*
 * Maps one row of the PacientesVacunacion table, where the state link is written only through the
 * plain estadoId column and the joined estado object is read-only. The secondary constructors fill
 * in 0 for an id the database will generate and null for the relation. Equality, hashing and text
 * output replace the data class defaults.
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

@Entity(name = "PacientesVacunacion")
data class PacienteVacunacion(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PacienteID")
    @NonNull
    val pacienteId: Int,

    @Column(name = "Nombre")
    @NonNull
    val nombre: String,

    @Column(name = "Correo")
    @NonNull
    val correo: String,

    @Column(name = "Telefono")
    @NonNull
    val telefono: String,

    @Column(name = "EstadoID")
    @NonNull
    var estadoId: Int,

    @OneToOne
    @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
    @Nullable
    val estado: Estado?
) {
    constructor(
        @NonNull pacienteId: Int,
        @NonNull nombre: String,
        @NonNull correo: String,
        @NonNull telefono: String,
        @NonNull estadoId: Int
    ): this(pacienteId, nombre, correo, telefono, estadoId, null)

    /**
     * For new rows: 0 is only a placeholder, since IDENTITY generation makes the database assign
     * the real key on insert.
     */
    constructor(
        @NonNull nombre: String,
        @NonNull correo: String,
        @NonNull telefono: String,
        @NonNull estadoId: Int
    ): this(0, nombre, correo, telefono, estadoId, null)

    /**
     * Hibernate.getClass unwraps proxies, so a lazy proxy and a loaded instance of the same row
     * compare equal on pacienteId alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) !=
            Hibernate.getClass(other)) return false
        other as PacienteVacunacion

        return pacienteId == other.pacienteId
    }

    /**
     * Hashes the class instead of the id, so the value stays the same when the generated key
     * replaces 0 after persisting and hashed collections keep finding the entity.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "${this::class.simpleName}: (pacienteId = $pacienteId" +
            ", nombre = $nombre" +
            ", correo = $correo" +
            ", telefono = $telefono" +
            ", estadoId = $estadoId" +
            ", estado = $estado" +
            ")"
}
