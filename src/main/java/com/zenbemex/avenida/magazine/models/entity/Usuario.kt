/*
 * Maps a user row to a JPA entity whose job and state are stored as plain integer columns, with
 * read-only Puesto and Estado associations laid over those same columns. The short constructors
 * leave both associations null, and the persistence provider fills them when it loads a row.
 * Equality depends only on the generated usuarioId, and toString masks the password.
 */
package com.zenbemex.avenida.magazine.models.entity

import java.sql.Timestamp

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
 * Queries must name this entity Usuarios rather than using the class name.
 */
@Entity(name = "Usuarios")
data class Usuario(@NonNull
                   @Id
                   @GeneratedValue(strategy = GenerationType.IDENTITY)
                   @Column(name = "UsuarioID")
                   val usuarioId: Int,

                   @NonNull
                   @Column(name = "Nombre")
                   val nombre: String,

                   @Nullable
                   @Column(name = "Password")
                   val password: String?,

                   @NonNull
                   @Column(name = "Correo")
                   val correo: String,

                   @NonNull
                   @Column(name = "PuestoID")
                   val puestoId: Int,

                   @Nullable
                   @OneToOne
                   @JoinColumn(name = "PuestoID", insertable = false, updatable = false)
                   val puesto: Puesto?,

                   @NonNull
                   @Column(name = "EstadoID")
                   var estadoId: Int,

                   @Nullable
                   @OneToOne
                   @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
                   val estado: Estado?,

                   @Nullable
                   @Column(name = "FechaHoraAlta", insertable = false, updatable = false)
                   val fechaHoraAlta: Timestamp?,

                   @NonNull
                   @Column(name = "UsuarioAlta")
                   val usuarioAlta: Int) {
    /**
     * For new users, usuarioId 0 is replaced by the IDENTITY value that the database assigns on
     * insert. Puesto and estado stay null because puestoId and estadoId own the shared columns.
     */
    constructor(@NonNull nombre: String, @NonNull password: String?, @NonNull correo: String, @NonNull puestoId: Int, @NonNull estadoId: Int, @NonNull fechaHoraAlta: Timestamp?, @NonNull usuarioAlta: Int) :
            this(0, nombre, password, correo, puestoId, null, estadoId, null, fechaHoraAlta, usuarioAlta)

    /**
     * Keeps a known usuarioId, so equals treats the instance as that stored user.
     */
    constructor(@NonNull usuarioId: Int, @NonNull nombre: String, @NonNull password: String?, @NonNull correo: String, @NonNull puestoId: Int, @NonNull estadoId: Int, @NonNull fechaHoraAlta: Timestamp?, @NonNull usuarioAlta: Int) :
            this(usuarioId, nombre, password, correo, puestoId, null, estadoId, null, fechaHoraAlta, usuarioAlta)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hibernate.getClass unwraps lazy proxies, so a proxy and a loaded Usuario for the same
        // row can still compare equal.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Usuario

        return (usuarioId == other.usuarioId)
    }

    override fun hashCode(): Int {
        // The hash is constant for the class, so it does not change when usuarioId is assigned
        // after insert and the instance stays findable in hash sets.
        return javaClass.hashCode()
    }

    /**
     * A non-null password prints as [hidden] and a null one prints as null, so the value itself
     * never appears.
     */
    override fun toString() = this::class.simpleName + ": (usuarioId = $usuarioId, nombre = $nombre, password = ${password?.let { "[hidden]" }}, " +
            "correo = $correo, puestoId = $puestoId, puesto = $puesto, estadoId = $estadoId, estado = $estado, fechaHoraAlta = $fechaHoraAlta, " +
            "usuarioAlta = $usuarioAlta)"
}
