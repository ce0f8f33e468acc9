/*
 * Maps a family catalogue row from CatFamilias, holding an id and its name, which Edicion loads
 * through FamiliaID.
 */
package com.zenbemex.avenida.magazine.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "CatFamilias")
data class Familia(
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "FamiliaID")
	@NonNull
	val familiaId: Int,

	@Column(name = "Familia")
	@NonNull
	val familia: String
) {

	/**
	 * familiaId starts at 0, and IDENTITY generation lets the database assign the key on insert.
	 */
	constructor(@NonNull familia: String) : this(
		familiaId = 0,
		familia = familia
	)

	/**
	 * Equal only when the unproxied classes match and the familiaId values match; hashCode ignores
	 * the id, so it stays stable once the key is assigned.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
		other as Familia

		return familiaId == other.familiaId
	}

	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String {
		return this::class.simpleName + ": (" +
				"familiaId = $familiaId, " +
				"familia = $familia)"
	}
}
