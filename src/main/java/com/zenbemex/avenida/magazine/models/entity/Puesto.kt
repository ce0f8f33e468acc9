/*
 * Maps the CatPuestos catalog table, one puesto name per row with a database-generated key. New
 * rows are built from the name alone with 0 as the id placeholder. Equality compares only puestoId
 * after unwrapping Hibernate proxies, while hashCode stays fixed per class so it survives id
 * assignment.
 */
package com.zenbemex.avenida.magazine.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "CatPuestos")
data class Puesto(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PuestoID")
    @NonNull
    val puestoId: Int,

    @Column(name = "Puesto")
    @NonNull
    val puesto: String
) {
    constructor(@NonNull puesto: String): this(0, puesto)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) !=
            Hibernate.getClass(other)) return false
        other as Puesto

        return puestoId == other.puestoId
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "${this::class.simpleName}: (puestoId = $puestoId" +
            ", puesto = $puesto" +
            ")"
}
