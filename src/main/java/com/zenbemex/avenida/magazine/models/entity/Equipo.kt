/*
 * Maps an Equipo row: a name, an image, and the RolID and EstadoID keys. Each key is paired with a
 * read-only @OneToOne association on the same column, so only the Int is written. Secondary
 * constructors build instances from keys with rol and estado null, and the four-argument one sets
 * equipoId to 0 for a row not yet saved. Equality uses equipoId and the Hibernate-unwrapped class,
 * and hashCode is fixed per class.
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

@Entity(name = "Equipo")
data class Equipo(
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "EquipoID")
	@NonNull
	val equipoId: Int,

	@Column(name = "Nombre")
	@NonNull
	val nombre: String,

	@Column(name = "Imagen")
	@NonNull
	val imagen: String,

	@Column(name = "RolID")
	@NonNull
	val rolId: Int,

	@OneToOne
	@JoinColumn(name = "RolID", insertable = false, updatable = false)
	@Nullable
	val rol: Rol?,

	@Column(name = "EstadoID")
	@NonNull
	var estadoId: Int,

	@OneToOne
	@JoinColumn(name = "EstadoID", insertable = false, updatable = false)
	@Nullable
	val estado: Estado?
) {

	constructor(
		@NonNull equipoId: Int,
		@NonNull nombre: String,
		@NonNull imagen: String,
		@NonNull rolId: Int,
		@NonNull estadoId: Int
	) : this(
		equipoId = equipoId,
		nombre = nombre,
		imagen = imagen,
		rolId = rolId,
		rol = null,
		estadoId = estadoId,
		estado = null
	)

	/**
	 * Every instance built here has equipoId 0, so two of them compare equal until the database
	 * assigns their keys on insert.
	 */
	constructor(
		@NonNull nombre: String,
		@NonNull imagen: String,
		@NonNull rolId: Int,
		@NonNull estadoId: Int
	) : this(
		equipoId = 0,
		nombre = nombre,
		imagen = imagen,
		rolId = rolId,
		rol = null,
		estadoId = estadoId,
		estado = null
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
		other as Equipo

		return equipoId == other.equipoId
	}

	override fun hashCode(): Int = javaClass.hashCode()

	/**
	 * rol and estado print through their own toString, or as null when not loaded or built by a
	 * secondary constructor.
	 */
	override fun toString(): String {
		return this::class.simpleName + ": (" +
				"equipoId = $equipoId, " +
				"nombre = $nombre, " +
				"imagen = $imagen, " +
				"rolId = $rolId, " +
				"rol = $rol, " +
				"estadoId = $estadoId, " +
				"estado = $estado)"
	}
}
