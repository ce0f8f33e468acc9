/*
 * Maps one row of the Suscriptores table with its contact fields and a registration timestamp that
 * JPA reads but never writes. New subscribers come from the secondary constructor with 0 as the id
 * placeholder for IDENTITY generation. Equality and hashing follow the same id-only, proxy-aware
 * pattern as the other entities here.
 */
package com.zenbemex.avenida.magazine.models.entity

import java.sql.Timestamp
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import org.hibernate.Hibernate
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

@Entity(name = "Suscriptores")
data class Suscriptor(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "SuscriptorID")
    @NonNull
    val suscriptorId: Int,

    @Column(name = "Nombre")
    @NonNull
    val nombre: String,

    @Column(name = "CorreoPrincipal")
    @NonNull
    val correoPrincipal: String,

    @Column(name = "CorreoAlternativo")
    @NonNull
    val correoAlternativo: String,

    @Column(name = "Telefono")
    @NonNull
    val telefono: String,

    @Column(name = "Celular")
    @NonNull
    val celular: String,

    @Column(name = "FechaHoraAlta", insertable = false, updatable = false)
    @Nullable
    val fechaHoraAlta: Timestamp?
) {
    /**
     * The fechaHoraAlta argument lives only in memory: its column is neither insertable nor
     * updatable, so the stored value shows up only when the row is loaded again.
     */
    constructor(
        @NonNull nombre: String,
        @NonNull correoPrincipal: String,
        @NonNull correoAlternativo: String,
        @NonNull telefono: String,
        @NonNull celular: String,
        @Nullable fechaHoraAlta: Timestamp?
    ): this(0, nombre, correoPrincipal, correoAlternativo, telefono, celular, fechaHoraAlta)

    /**
     * Hibernate.getClass compares real entity classes, so a proxy and a loaded Suscriptor for the
     * same suscriptorId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) !=
            Hibernate.getClass(other)) return false
        other as Suscriptor

        return suscriptorId == other.suscriptorId
    }

    /**
     * The class hash stays fixed while suscriptorId changes from 0 to the generated key, which
     * keeps sets and maps consistent across persisting.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "${this::class.simpleName}: (suscriptorId = $suscriptorId" +
            ", nombre = $nombre" +
            ", correoPrincipal = $correoPrincipal" +
            ", correoAlternativo = $correoAlternativo" +
            ", telefono = $telefono" +
            ", celular = $celular" +
            ", fechaHoraAlta = $fechaHoraAlta" +
            ")"
}
