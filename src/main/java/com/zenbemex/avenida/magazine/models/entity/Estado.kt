/*
 * Maps a status catalogue row from CatEstados, holding an id and its name, which Edicion and
 * Equipo reference through EstadoID. The one-argument constructor sets estadoId to 0 for a new row
 * whose key the database assigns. Equality compares estadoId across Hibernate proxies, and
 * hashCode is constant per class so it survives that assignment.
 */
package com.zenbemex.avenida.magazine.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "CatEstados")
data class Estado(
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "EstadoID")
	@NonNull
	val estadoId: Int,

	@Column(name = "Estado")
	@NonNull
	val estado: String
) {

	constructor(@NonNull estado: String) : this(
		estadoId = 0,
		estado = estado
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
		other as Estado

		return estadoId == other.estadoId
	}

	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String {
		return this::class.simpleName + ": (" +
				"estadoId = $estadoId, " +
				"estado = $estado)"
	}
}
