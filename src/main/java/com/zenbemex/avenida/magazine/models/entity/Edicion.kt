/*
 * Maps one row of the Ediciones entity: an edition's number, name, description, path and page
 * count, plus the FamiliaID and EstadoID keys. Each key is mapped twice on the same column, as a
 * writable Int and as a read-only @OneToOne association, so saves write only the Int while loads
 * can fill in the linked Familia or Estado. Two secondary constructors build instances from keys
 * alone with both associations null, and the shorter one is for unsaved rows. Identity rests on
 * edicionId alone, checked against the real class behind any Hibernate proxy.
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
 * estadoId is the only var, so status can change on an existing instance; FechaHoraAlta is never
 * inserted or updated from this entity, only read back.
 */
@Entity(name = "Ediciones")
data class Edicion(
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "EdicionID")
	@NonNull
	val edicionId: Int,

	@Column(name = "Edicion")
	@NonNull
	val edicion: Int,

	@Column(name = "Nombre")
	@NonNull
	val nombre: String,

	@Column(name = "Descripcion")
	@NonNull
	val descripcion: String,

	@Column(name = "Ruta")
	@NonNull
	val ruta: String,

	@Column(name = "Paginas")
	@NonNull
	val paginas: Int,

	@Column(name = "FamiliaID")
	@NonNull
	val familiaId: Int,

	@OneToOne
	@JoinColumn(name = "FamiliaID", insertable = false, updatable = false)
	@Nullable
	val familia: Familia?,

	@Column(name = "EstadoID")
	@NonNull
	var estadoId: Int,

	@OneToOne
	@JoinColumn(name = "EstadoID", insertable = false, updatable = false)
	@Nullable
	val estado: Estado?,

	@Column(name = "FechaHoraAlta", insertable = false, updatable = false)
	@Nullable
	val fechaHoraAlta: Timestamp?,

	@Column(name = "UsuarioAlta")
	@NonNull
	val usuarioAlta: Int
) {

	/**
	 * Keeps a known edicionId but leaves familia and estado null, so toString shows null for them
	 * until the entity is loaded.
	 */
	constructor(
		@NonNull edicionId: Int,
		@NonNull edicion: Int,
		@NonNull nombre: String,
		@NonNull descripcion: String,
		@NonNull ruta: String,
		@NonNull paginas: Int,
		@NonNull familiaId: Int,
		@NonNull estadoId: Int,
		@NonNull fechaHoraAlta: Timestamp?,
		@NonNull usuarioAlta: Int,
	) : this(
		edicionId = edicionId,
		edicion = edicion,
		nombre = nombre,
		descripcion = descripcion,
		ruta = ruta,
		paginas = paginas,
		familiaId = familiaId,
		familia = null,
		estadoId = estadoId,
		estado = null,
		fechaHoraAlta = fechaHoraAlta,
		usuarioAlta = usuarioAlta,
	)

	/**
	 * edicionId is 0 here; with IDENTITY generation the database assigns the real key on insert.
	 */
	constructor(
		@NonNull edicion: Int,
		@NonNull nombre: String,
		@NonNull descripcion: String,
		@NonNull ruta: String,
		@NonNull paginas: Int,
		@NonNull familiaId: Int,
		@NonNull estadoId: Int,
		@NonNull fechaHoraAlta: Timestamp?,
		@NonNull usuarioAlta: Int
	) : this(
		edicionId = 0,
		edicion = edicion,
		nombre = nombre,
		descripcion = descripcion,
		ruta = ruta,
		paginas = paginas,
		familiaId = familiaId,
		familia = null,
		estadoId = estadoId,
		estado = null,
		fechaHoraAlta = fechaHoraAlta,
		usuarioAlta = usuarioAlta,
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Hibernate.getClass unwraps proxies, so a lazy proxy equals its loaded entity when the
		// ids match.
		if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
		other as Edicion

		// Two unsaved instances both built with edicionId 0 compare equal.
		return edicionId == other.edicionId
	}

	/**
	 * Constant per class, so the hash does not change when the id is assigned after persist;
	 * equals still tells instances apart by id.
	 */
	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String {
		return this::class.simpleName + ": (" +
				"edicionId = $edicionId, " +
				"edicion = $edicion, " +
				"nombre = $nombre, " +
				"descripcion = $descripcion, " +
				"ruta = $ruta, " +
				"paginas = $paginas, " +
				"familiaId = $familiaId, " +
				"familia = $familia, " +
				"estadoId = $estadoId, " +
				"estado = $estado, " +
				"fechaHoraAlta = $fechaHoraAlta, " +
				"usuarioAlta = $usuarioAlta)"
	}
}
